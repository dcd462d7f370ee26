/*
 * Deprecated callback that receives an OAID string; its messages point callers to LiveData
 * instead.
 */
package app.login.core

@Deprecated("使用LiveData返回oaid 接口废弃")
abstract class OaidCallback {
    @Deprecated(
        "该方法1.0.4已废弃,请使用LoginLiveData获取Oaid"
    )
    abstract fun onOaidReceived(oaid: String)
}
