/*
 * Top-level display helpers, callable from Java as ScreenUtils, that read sizes and densities from
 * the application context's default display and resources. Unit conversions go through
 * TypedValue.applyDimension or the density fields, while the Activity helpers read that Activity's
 * window. Some results combine others: navigation bar height subtracts getScreenHeight from
 * getRealScreenHeight, and title bar height subtracts the status bar height.
 */
@file:JvmName("ScreenUtils")

package app.util.screen

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import me.hgj.mvvmhelper.base.appContext

/**
 * 获取屏幕宽度
 * @return Int
 */
fun getScreenWidth(): Int {
    val dm = DisplayMetrics()
    val wm =
        appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getMetrics(dm)
    return dm.widthPixels
}

/**
 * dp转px
 * @param dp Float
 * @return Int
 */
fun dpToPx(dp: Float): Int {
    // toInt truncates: 10.5 dp at density 1.5 gives 15.75 and returns 15.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        appContext.resources.displayMetrics
    ).toInt()
}

/**
 * 带有虚拟按键区域的高度
 * @return Int
 */
fun getRealScreenHeight(): Int {
    val windowManager =
        appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val defaultDisplay = windowManager.defaultDisplay
    try {
        val dm = DisplayMetrics()
        // getRealMetrics is reached by reflection; any failure is printed and the function returns
        // 0.
        val c = Class.forName("android.view.Display")
        val method = c.getMethod("getRealMetrics", DisplayMetrics::class.java)
        method.invoke(defaultDisplay, dm)
        return dm.heightPixels
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return 0
}

/**
 * 获取虚拟按键的高度
 * @return Int
 */
fun getNavigationBarHeight(): Int {
    // If getRealScreenHeight falls back to 0, this result is negative.
    return getRealScreenHeight() - getScreenHeight()
}

/**
 * 获取屏幕密度
 * @return Float
 */
fun getDensity(): Float {
    return appContext.resources.displayMetrics.density // 获取屏幕像素密度
}

/**
 * 将dp转换为px
 * @param dp  dp表示安卓的密度单位
 * @return 返回px表示像素为单位
 */
fun dpToPxFromInt(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        appContext.resources.displayMetrics
    ).toInt()
}

fun dpToPxFloat(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        appContext.resources.displayMetrics
    )
}

/**
 * 获取屏幕高度
 * @return Int
 */
fun getScreenHeight(): Int {
    val dm = DisplayMetrics()
    val wm =
        appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getMetrics(dm)
    return dm.heightPixels
}

/**
 * 获取屏幕可用高度
 * @return Int
 */
fun getDisplayHeight(): Int {
    val point = Point()
    val wm =
        appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getSize(point)
    return point.y
}

/**
 * 获取屏幕可用宽度
 * @return Int
 */
fun getDisplayWidth(): Int {
    val point = Point()
    val wm =
        appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getSize(point)
    return point.x
}

/**
 * 获取状态栏高度
 * @return Int
 */
fun getStatusBarHeight(): Int {
    var result = 0
    val resourceId =
        appContext.resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the resource is absent, leaving the height at 0.
    if (resourceId > 0) {
        result = appContext.resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * 获取可见范围顶部高度
 * @param activity Activity
 * @return Int
 */
fun getVisibleFrameTop(activity: Activity): Int {
    val outRect = Rect()
    activity.window.decorView.getWindowVisibleDisplayFrame(outRect)
    return outRect.top
}

/** px转dp  */
fun pxToDp(px: Float): Int {
    val density = getDensity()
    // Adding 0.5 before truncating rounds to the nearest value: 47 px at density 3 is 15.67, plus
    // 0.5 gives 16.17, returned as 16.
    return (px / density + 0.5f).toInt()
}

/**
 * 获取标题栏高度
 * @param activity Activity
 * @return Int
 */
fun getTitleBarHeight(activity: Activity): Int {
    // Subtracts the status bar height from the content view's top; !! throws NullPointerException
    // if the window has no content view.
    val top = activity.window.findViewById<View>(Window.ID_ANDROID_CONTENT)!!.top
    return top - getStatusBarHeight()
}

/** px转sp  */
fun pxToSp(px: Float): Float {
    val scaledDensity =
        appContext.resources.displayMetrics.scaledDensity
    // Unlike pxToDp, there is no rounding here: the quotient is returned as a Float.
    return px / scaledDensity
}

/** sp转px  */
fun spToPx(sp: Float): Int {
    // Scales by scaledDensity, which follows the user's font size setting, then truncates like
    // dpToPx.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        appContext.resources.displayMetrics
    ).toInt()
}
