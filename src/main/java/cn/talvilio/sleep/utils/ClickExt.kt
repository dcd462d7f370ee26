package cn.talvilio.sleep.utils

import android.view.View

/**
 * Shared by every view using this file; 0 means nothing has been clicked yet, so the first click
 * always runs.
 */
private var lastClickTime: Long = 0
/**
 * Starts at Int.MAX_VALUE so no real id matches before the first click. Views without an id all
 * share View.NO_ID, so they debounce one another.
 */
private var lastViewId = Int.MAX_VALUE
private val defaultDelay = 500L

internal fun setLastClickTime(l: Long) {
    lastClickTime = l
}

/**
 * 扩展函数，防止view被重复点击
 * @param delay 时间
 * @param action 点击事件
 */
fun View.setOnClickNoRepeat(delay: Long = 500L, action: (View) -> Unit) {
    this.setOnClickListener {
        debounceClick(delay, action, it)
    }
}

/**
 * 防抖：同一个View在间隔时间内的重复点击被忽略
 * @param delay 时间
 * @param action 点击事件
 * @param it View
 */
private fun debounceClick(delay: Long, action: (View) -> Unit, it: View) {
    val currentTimeMillis = System.currentTimeMillis()
    // Only a repeat on the same id is dropped. With delay 500, A at 1000 runs, A at 1300 is
    // ignored, and B at 1300 runs.
    if (lastClickTime != 0L && currentTimeMillis - lastClickTime < delay) {
        if (it.id == lastViewId) {
            return
        }
    }
    // Ignored clicks don't reach here, so the window counts from the last click that ran.
    lastClickTime = currentTimeMillis
    lastViewId = it.id
    action(it)
}

internal fun getDefaultDelay() = defaultDelay
internal fun getLastViewId() = lastViewId
internal fun getLastClickTime() = lastClickTime
internal fun setLastViewId(i: Int) {
    lastViewId = i
}

/**
 * 遍历view设置Onclick
 * @param views 需要设置点击事件的View
 * @param onClick Function1<[@kotlin.ParameterName] View, Unit>
 */
fun setOnClickListeners(views: Array<out View?>, onClick: (View) -> Unit) {
    views.forEach {
        it?.setOnClickListener { view: View ->
            onClick.invoke(view)
        }
    }
}

/**
 * 遍历view设置防抖的Onclick
 * @param views 需要设置点击事件的View
 * @param delay Long 时间
 * @param onClick Function1<View, Unit> 方法
 */
fun setOnClickNoRepeats(
    views: Array<out View?>,
    delay: Long = defaultDelay,
    onClick: (View) -> Unit
) {
    views.forEach {
        it?.setOnClickNoRepeat(delay) { view ->
            onClick.invoke(view)
        }
    }
}

/**
 * 一次性为多个View设置防抖的Onclick
 * @param delay Long
 * @param onClick Function1<View, Unit>
 * @param views 需要设置点击事件的View
 */
fun setViewsOnClickNoRepeat(
    delay: Long = defaultDelay,
    onClick: (View) -> Unit,
    vararg views: View?
) {
    views.forEach {
        it?.setOnClickNoRepeat(delay) { view ->
            onClick.invoke(view)
        }
    }
}
