/*
 * Wraps the Umeng SDK for analytics setup, QQ and WeChat platform keys, and third-party login, all
 * through one lazily created singleton. initUmeng sets logging, initializes the SDK, then asks for
 * the oaid asynchronously and hands it to the callback or, when there is none, to LoginLiveData.
 * authorize fetches user info through UMShareAPI. AuthListener turns the SDK's result map into the
 * keys that ShareListener receives.
 */
package com.daldero.library.login

import android.app.Activity
import android.content.Context
import app.login.core.OaidCallback
import app.login.core.ShareListener
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.LazyThreadSafetyMode

class UmManagerHolder private constructor() {
    /**
     * 初始化友盟
     * @param umAppkey 友盟appKey
     * @param channel 渠道
     * @param pushSecret 推送密钥
     * @param debug 日志开关，传true时会打印日志
     * @param callback 用于返回oaid，为空时通过LoginLiveData回调
     */
    fun initUmeng(
        context: Context, umAppkey: String, channel: String?, pushSecret: String?, debug: Boolean,
        callback: OaidCallback?
    ) {
        //日志开关
        UMConfigure.setLogEnabled(debug)
        UMConfigure.init(
            context,
            umAppkey,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            pushSecret
        )
        //获取oaid
        UMConfigure.getOaid(context) {
            // Runs when the SDK returns the oaid, which may be after initUmeng has returned.
            deliverResult(callback, it)
        }
        //页面统计采用自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    /**
     * 预初始化
     * @param umAppkey 友盟appKey
     * @param umChannel 渠道
     */
    fun preInitUmeng(context: Context, umAppkey: String, umChannel: String) {
        UMConfigure.preInit(context, umAppkey, umChannel)
    }

    /**
     * 授权登录
     */
    fun authorize(context: Activity, platform: SHARE_MEDIA, umLoginCallbacks: ShareListener) {
        val config = UMShareConfig()
        // The config is set on the shared API instance before getPlatformInfo, so it applies to
        // this request.
        config.isNeedAuthOnGetUserInfo(true)
        val umShareAPI = UMShareAPI.get(context)
        umShareAPI.setShareConfig(config)
        umShareAPI.getPlatformInfo(
            context,
            platform,
            UmManagerHolder.AuthListener(umLoginCallbacks, platform)
        )
    }

    fun setQqConfig(qqAppid: String, qqKey: String, qqProvide: String) {
        PlatformConfig.setQQZone(qqAppid, qqKey)
        PlatformConfig.setQQFileProvider(qqProvide)
    }

    fun setWxConfig(wxAppid: String, wxKey: String, wxProvide: String) {
        PlatformConfig.setWeixin(wxAppid, wxKey)
        PlatformConfig.setWXFileProvider(wxProvide)
    }

    /**
     * Start and error pass straight through, a cancel is reported through onResult, and completion
     * is reshaped into a new map.
     */
    private class AuthListener(private val shareListener: ShareListener, val shareMedia: SHARE_MEDIA) :
        UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA?) {
            this.shareListener.onStart(platform)
        }

        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
            // A null map ends the call without notifying shareListener.
            data ?: return
            // Reports the shareMedia given at construction, not the platform argument. Each value
            // goes through toString, so a missing key becomes the text "null" rather than null.
            this.shareListener.onComplete(
                shareMedia,
                hashMapOf<String, Any>(
                    "openid" to data["uid"].toString(),
                    "nickName" to data["name"].toString(),
                    "sex" to data["gender"].toString().let{
                        // "男" gives 1, "女" gives 2, and anything else, including a missing gender,
                        // gives 0.
                        if (it == "男") 1 else if (it == "女") 2 else 0
                    },
                    "avatar" to data["iconurl"].toString(),
                    "city" to data["city"].toString(),
                    "province" to data["province"].toString()
                )
            )
        }

        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            this.shareListener.onResult(platform, action)
        }

        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
            this.shareListener.onError(platform, action, t)
        }
    }

    companion object {
        private val instanceLazy: Lazy<UmManagerHolder> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UmManagerHolder() }

        val instance: UmManagerHolder
            get() = instanceLazy.value

        /**
         * When callback is null, the oaid is posted to oaidLiveData instead. postValue lets this
         * run on whatever thread the SDK calls back on. A null oaid is delivered as an empty
         * string.
         */
        private fun deliverResult(callback: OaidCallback?, result: String?) {
            callback?.onOaidReceived(result.orEmpty()) ?: LoginLiveData.instance.oaidLiveData.postValue(result.orEmpty())
        }
    }
}
