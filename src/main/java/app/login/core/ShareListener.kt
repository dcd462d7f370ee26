/*
 * Base listener for Umeng share events. Subclasses must handle the result, completion and error,
 * while onStart by default only calls the log extension.
 */
package app.login.core

import com.umeng.socialize.bean.SHARE_MEDIA

abstract class ShareListener{

    open fun onStart(media: SHARE_MEDIA?) {
        "启动友盟分享${media?.name}".log()
    }

    abstract fun onResult(media: SHARE_MEDIA?,code: Int)

    abstract fun onComplete(platform: SHARE_MEDIA?, data: HashMap<String, Any>)

    abstract fun onError(platform: SHARE_MEDIA?, code: Int,thr: Throwable?)


}
