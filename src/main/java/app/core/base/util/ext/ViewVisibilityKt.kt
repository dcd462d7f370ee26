/*
 * Null-tolerant visibility shortcuts: on a null view the setters do nothing and every is-check
 * returns false, so optional views need no checks.
 */
package app.core.base.util.ext

import android.view.View

/**
 * View的显示/隐藏/消失之类的快捷方法
 */
fun View?.setVisible() { this?.visibility = View.VISIBLE }

fun View?.setInvisible() { this?.visibility = View.INVISIBLE }

fun View?.setGone() { this?.visibility = View.GONE }

fun View?.isVisible(): Boolean = this?.visibility == View.VISIBLE

fun View?.isInvisible(): Boolean = this?.visibility == View.INVISIBLE

fun View?.isGone(): Boolean = this?.visibility == View.GONE

/**
 * false gives GONE, which frees the layout space; setVisibleOrInvisible keeps it.
 */
fun View?.setVisibleOrGone(visible: Boolean) { if (visible) setVisible() else setGone() }

fun View?.setVisibleOrInvisible(visible: Boolean) {
    if (visible) setVisible() else setInvisible()
}

fun setAllGone(vararg views: View?) {
    views.forEach { it?.setGone() }
}

fun setAllVisible(vararg views: View?) {
    views.forEach { it?.setVisible() }

}
