/*
 * Starts looping ObjectAnimator effects (pulse, rotation, shake) and a one-shot fade, next to
 * helpers for login and VIP checks, delayed showing, object copying and XPopup dialogs. Every
 * looping animator is started before it is returned and never stops by itself, so callers keep the
 * reference to cancel it. The showPopup overloads share one builder chain and differ only in
 * dismiss behaviour, callback and background color. The copy helpers either serialize through Java
 * object streams or round-trip through Gson JSON.
 */
@file:JvmName("ViewAnimationsKt")

package app.core.base.util.ext

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import cn.talvilio.sleep.R
import cn.talvilio.sleep.common.UserModeConfig
import cn.talvilio.sleep.ui.member.VipActivity
import com.lxj.xpopup.core.BasePopupView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import app.util.EventTracker
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * <pre>
 *     desc   : 动画封装
 * </pre>
 */

fun pulseScaleY(view: View, duration: Long): ObjectAnimator {
    // Goes 1 → 1.1 → 1 within one duration, so the last frame matches the first and each repeat
    // starts without a jump.
    val objectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
    objectAnimator.setDuration(duration)
    objectAnimator.setRepeatCount(ObjectAnimator.INFINITE) //一致重复执行
    objectAnimator.start()
    return objectAnimator
}

/**
 * Every caller passes an analytics event id ("home", "rest", "vippayment_pay", ...), which is
 * reported to the server rather than shown.
 */
fun String.reportEvent(){
    EventTracker.reportClickEvent(this)
}

fun startRotation(
    view: View,
    duration: Long,
    delay: Long,
    vararg values: Float
): ObjectAnimator {
    // values go straight to ObjectAnimator, so 0f, 360f gives one full turn per duration, and a
    // single value animates from the view's current rotation to that value.
    val objectAnimator = ObjectAnimator.ofFloat(view, "rotation", *values)
    objectAnimator.duration = duration
    objectAnimator.startDelay = delay
    objectAnimator.repeatCount = ObjectAnimator.INFINITE
    // Linear timing keeps the speed constant, so there is no slow-down at each repeat boundary.
    objectAnimator.interpolator = LinearInterpolator()
    objectAnimator.start()
    return objectAnimator
}

fun fadeOut(view: View, duration: Long = 100) {
    // The view is made visible first so the fade can be seen even if it was hidden; it ends at
    // alpha 0 but stays VISIBLE.
    view.visibility = View.VISIBLE
    val animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
    animator.duration = duration
    animator.start()
}

fun startRotation(view: View, duration: Long, vararg values: Float): ObjectAnimator {
    return startRotation(view, duration, 0, *values)
}

fun startRotation(view: View): ObjectAnimator {
    val objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
    objectAnimator.setDuration(6000)
    objectAnimator.setRepeatCount(ObjectAnimator.INFINITE) //一致重复执行
    objectAnimator.setInterpolator(LinearInterpolator())
    objectAnimator.start()
    return objectAnimator
}

fun pulseScaleX(view: View): ObjectAnimator {
    return pulseScaleX(view, 2000)
}

fun pulseScaleX(view: View, duration: Long): ObjectAnimator {
    val objectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
    objectAnimator.setDuration(duration)
    objectAnimator.setRepeatCount(ObjectAnimator.INFINITE); //一致重复执行
    objectAnimator.start()
    return objectAnimator
}

fun pulseScaleY(view: View): ObjectAnimator {
    return pulseScaleY(view, 2000)
}

/*左右抖动*/
fun shakeHorizontal(view: View): ObjectAnimator {
    // Moves 6 px left, then right, then back left over each 3000 ms cycle.
    val objectAnimator = ObjectAnimator.ofFloat(view, "translationX", -6f, 6f, -6f)
    objectAnimator.setDuration(3000)
    objectAnimator.setRepeatCount(ObjectAnimator.INFINITE); //一致重复执行
    objectAnimator.setInterpolator(LinearInterpolator());
    objectAnimator.start()
    return objectAnimator
}

fun shakeVertical(view: View, vararg values: Float): ObjectAnimator {
    val objectAnimator =
        ObjectAnimator.ofFloat(view, "translationY", *values)
    objectAnimator.setDuration(3000)
    objectAnimator.setRepeatCount(ObjectAnimator.INFINITE); //一致重复执行
    objectAnimator.setInterpolator(AccelerateDecelerateInterpolator())
    objectAnimator.start()
    return objectAnimator
}

/**
 * 判断是否登录
 */
fun isLoggedIn(tip:Boolean=true): Boolean {
    if(!UserModeConfig.getInstance().isLogin()){
        return false
    }
    return true
}

/**
 * VIP资源判断
 * @param tip true：会弹出vip购买页面，false：仅仅只是返回是否有vip的特权
 */
fun isVipAccessible(tip:Boolean=true): Boolean {
    // Access is refused only when VIP is shown and the VIP is not valid; with VIP display off,
    // everything counts as accessible.
    if(UserModeConfig.getInstance().isShowVIP() && !UserModeConfig.getInstance().isVipIsValid()){
        if(tip) {
            // Opens the VIP page over the current top activity but still returns false, so the
            // caller must stop its own action.
            ActivityUtils.startActivity(
                ActivityUtils.getTopActivity(),
                VipActivity::class.java
            )
        }
        return false
    }
    return true
}

fun View?.showDelayed(duration:Long=3*1000){
    // Handler() binds to the calling thread's Looper, so this must run on a Looper thread such as
    // the main thread; a null receiver does nothing when the delay ends.
    Handler().postDelayed({ makeVisible(this) }, duration)
}
private fun makeVisible(view: View?){
    view?.visibility = View.VISIBLE
}

@Throws(IOException::class, ClassNotFoundException::class)
fun <T> T?.deepCopy(): T?{
    // Null is returned as is; otherwise the value and everything it references must be
    // Serializable, or writeObject throws.
    if (this==null) return this
    val bos = ByteArrayOutputStream()
    val oos = ObjectOutputStream(bos)
    oos.writeObject(this)
    val bis = ByteArrayInputStream(bos.toByteArray())
    val ois = ObjectInputStream(bis)
    return ois.readObject() as T
}

fun <T> T?.jsonCopy(clazz:Class<T>): T? {
    if (this == null) return this
    // Only the fields that Gson serializes survive the copy, and clazz carries no generic type
    // arguments.
    val json = Gson().toJson(this)
    return Gson().fromJson(json, clazz)
}

fun showPopup(context: Context, popupView: BasePopupView): BasePopupView {
    // Back-press and outside-touch dismissal are both off, so the popup must close itself; the
    // default shadow is replaced by a fixed background color.
    return XPopup.Builder(context)
        .hasShadowBg(false)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asCustom(popupView)
        .show()
       .apply { setBackgroundColor(ContextCompat.getColor(context,R.color.color_c7000000))}
}
fun showPopup(context: Context, popupView: BasePopupView,touchable:Boolean): BasePopupView {
    return XPopup.Builder(context)
        .hasShadowBg(false)
        .dismissOnBackPressed(touchable)
        .dismissOnTouchOutside(touchable)
        .asCustom(popupView)
        .show()
        .apply { setBackgroundColor(ContextCompat.getColor(context,R.color.color_c7000000))}
}
fun showPopup(context: Context, popupView: BasePopupView, callback: SimpleCallback): BasePopupView {
    return XPopup.Builder(context)
        .hasShadowBg(false)
        .setPopupCallback(callback)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asCustom(popupView)
        .show()
    .apply { setBackgroundColor(ContextCompat.getColor(context,R.color.color_c7000000))}
}
/**
 * Same as the first overload, but with a caller-chosen background color and an empty
 * SimpleCallback.
 */
fun showPopup(context: Context, popupView: BasePopupView,@ColorRes colorRes:Int): BasePopupView {
    return XPopup.Builder(context)
        .setPopupCallback(SimpleCallback())
        .hasShadowBg(false)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asCustom(popupView)
        .show()
        .apply { setBackgroundColor(ContextCompat.getColor(context,colorRes))}
}
