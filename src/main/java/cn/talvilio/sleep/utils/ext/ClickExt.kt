package cn.talvilio.sleep.utils.ext

import android.view.View

/**
 * One timestamp covers all views, so a click that runs blocks clicks on every view for the delay.
 * It is internal so module code can reset it.
 */
internal var lastClickTime: Long = 0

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
 * 防抖：间隔时间内的重复点击被忽略
 * @param delay 时间
 * @param action 点击事件
 * @param it View
 */
private fun debounceClick(delay: Long, action: (View) -> Unit, it: View) {
    val currentTimeMillis = System.currentTimeMillis()
    // Clicks ignored here don't move the window, which stays anchored to the last click that ran.
    if (lastClickTime != 0L && currentTimeMillis - lastClickTime < delay) {
        return
    }
    lastClickTime = currentTimeMillis
    action(it)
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
    delay: Long = 500L,
    onClick: (View) -> Unit
) {
    views.forEach {
        it?.setOnClickNoRepeat(delay) { view ->
            onClick.invoke(view)
        }
    }
}
