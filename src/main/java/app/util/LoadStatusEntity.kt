/*
 * Groups a request's code, error details, refresh flag and loading type into one mutable record.
 */
package app.util

data class LoadStatusEntity(
    var requestCode: String,
    var throwable: Throwable,
    var errorCode: Int, // 错误码
    var errorMessage: String, // 错误信息
    var isRefresh: Boolean = false,//是否刷新
    var loadingType: Int = 0,
    var intentData: Any? = null
)
