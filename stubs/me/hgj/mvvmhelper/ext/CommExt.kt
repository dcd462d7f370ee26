// Stand-in for MvvmHelper's extensions (not served): JSON helpers, the ViewModel class of a screen,
// click listeners that ignore repeated taps, and the loading dialog of a screen.
package me.hgj.mvvmhelper.ext

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope

val gson: Gson by lazy { Gson() }

fun Any?.toJsonStr(): String = gson.toJson(this)

@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM =
    (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM

fun View.clickNoRepeat(interval: Long = 500, onClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            onClick(it)
        }
    }
}

fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach { it?.clickNoRepeat(interval, onClick) }
}

private val loadingDialogs = WeakHashMap<AppCompatActivity, AlertDialog>()

fun AppCompatActivity.showLoadingExt(message: String = "请求网络中...", coroutineScope: CoroutineScope? = null) {
    if (isFinishing) return
    // coroutineScope is ignored and this dialog cannot be cancelled, whereas MvvmHelper's loading
    // dialog cancels that scope when it is dismissed.
    loadingDialogs.getOrPut(this) { AlertDialog.Builder(this).setCancelable(false).create() }
        .apply { setMessage(message) }.show()
}

fun AppCompatActivity.dismissLoadingExt() {
    loadingDialogs.remove(this)?.dismiss()
}
