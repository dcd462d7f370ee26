/*
 * Sets up the WeChat open SDK and starts WeChat login from one lazily created instance. regToWx
 * has to run first, because sendAuthRequest does nothing while wxApi is still null.
 */
package com.daldero.library.login

import android.content.Context
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.LazyThreadSafetyMode

class WxManagerHolder private constructor() {
    private var appId = ""

    /**
     * 微信的api
     */
    var wxApi: IWXAPI? = null

    /**
     * 注册app
     * @param appId wx的appId
     */
    fun regToWx(context: Context, appId: String) {
        this.appId = appId
        val wxApi = WXAPIFactory.createWXAPI(context, appId, true)
        wxApi.registerApp(this.appId)
        val filter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Reads the appId field when the broadcast arrives, so re-registration uses the id
                // from the latest regToWx call.
                wxApi.registerApp(this@WxManagerHolder.appId)
            }
        }, filter)
        this.wxApi = wxApi
    }

    fun sendAuthRequest() {
        wxApi?.apply {
            // Builds a login request for the user-info scope. The request is only sent, and no
            // answer comes back to the caller here.
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "zj_sdk"
            sendReq(req)
        }
    }

    companion object {
        private val instanceLazy: Lazy<WxManagerHolder> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WxManagerHolder() }

        val instance: WxManagerHolder
            get() = instanceLazy.value
    }
}
