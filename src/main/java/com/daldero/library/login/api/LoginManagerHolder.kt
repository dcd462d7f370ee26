/*
 * Collects login and share settings through chained setters on one lazily created instance, then
 * hands them to the Umeng and WeChat helper singletons. Callers must set the context, debug flag
 * and platform keys first, because setupLogging and initAll only read what the fields hold when
 * they are called. Each init step checks its own inputs, and when they are missing it logs and
 * skips itself. setupLogging pre-initializes Umeng, and initAll then runs the full Umeng init,
 * WeChat registration and the WeChat and QQ share configs in that order.
 */
package com.daldero.library.login.api

import android.app.Activity
import android.content.Context
import app.login.core.OaidCallback
import app.login.core.ShareListener
import app.login.core.log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.daldero.library.login.UmManagerHolder
import com.daldero.library.login.WxManagerHolder

class LoginManagerHolder private constructor() {
    /**
     * Stays null until setContext is called, and the Umeng and WeChat init steps check it before
     * use.
     */
    private var context: Context? = null

    private var debug: Boolean = false

    private var umAppid: String? = null
    private var umChannel: String? = null
    /**
     * Defaults to an empty string, so initUmSdk can pass it on without a null check.
     */
    private var umExtra: String = ""

    private var qqAppid: String? = null
    private var qqKey: String? = null
    private var qqProvide: String? = null

    private var wxAppid: String? = null
    private var wxKey: String? = null
    private var wxProvide: String? = null

    /**
     * Set only through the deprecated setter and forwarded to initUmeng; otherwise it stays null.
     */
    private var loginCallbacks: OaidCallback? = null
    private fun initUmSdk() {
        // Both setUmConfig variants store a null channel as "", so once either has run this branch
        // fails only when context is still unset.
        if (context != null && umAppid != null && umChannel != null) {
            UmManagerHolder.instance
                .initUmeng(context!!, umAppid!!, umChannel!!, umExtra, debug, loginCallbacks)
            "initUmSDK初始化完成".log()
        } else {
            // This is the only step that also shows a toast on failure; the others just log.
            ToastUtils.showLong("初始化失败！")
            "initUmSDK初始化失败,请检测context,umAppkey,umChannel".log()
        }
    }

    private fun initWxSdk() {
        // Unlike setShareWx, this rejects an empty appid, and it does not need wxKey or wxProvide.
        if (context == null || wxAppid.isNullOrEmpty()) {
            "initWxSDK初始化失败,请检测context,wxAppid".log()
            return
        }
        WxManagerHolder.instance.regToWx(context!!, wxAppid!!)
        "initWxSDK初始化完成".log()
    }

    /**
     * Reached from setupLogging, so setContext and setUmConfig must run before that call, or this
     * only logs.
     */
    private fun preInitUmSdk() {
        if (context == null || umAppid == null || umChannel == null) {
            "preInitUmSDK预初始化失败,请检测context,umAppkey,umChannel".log()
            return
        }
        UmManagerHolder.instance.preInitUmeng(context!!, umAppid!!, umChannel!!)
        "preInitUmSDK预初始化完成".log()
    }

    /**
     * Needs all three QQ values; a partly filled config is skipped with a log line.
     */
    private fun setShareQq() {
        if (qqAppid == null || qqKey == null || qqProvide == null) {
            "setShareQQ初始化失败,qqAppid,qqKey,qqProvide".log()
            return
        }
        UmManagerHolder.instance.setQqConfig(qqAppid!!, qqKey!!, qqProvide!!)
        "setShareQQ设置完成".log()
    }

    private fun setShareWx() {
        if (wxAppid == null || wxKey == null || wxProvide == null) {
            "setShareWX初始化失败,wxAppid,wxKey,wxProvide".log()
            return
        }
        UmManagerHolder.instance.setWxConfig(wxAppid!!, wxKey!!, wxProvide!!)
        "setShareWX设置完成".log()
    }

    /**
     * 传入初始化需要的Context
     * */
    fun setContext(context: Context): LoginManagerHolder {
        this.context = context
        return this
    }

    /**
     * 按调试模式设置日志开关,并预初始化友盟
     * */
    fun setupLogging() {
        // The log switch reads debug at this moment, so setDebug has to come before setupLogging
        // to take effect.
        LogUtils.getConfig().setLogSwitch(debug)
        preInitUmSdk()
    }

    /**
     * 初始化
     * */
    fun initAll() {
        "---------初始化配置开始---------".log()
        // Each step returns on its own, so missing WeChat values do not stop the Umeng init, and
        // missing Umeng values do not stop the WeChat steps.
        initUmSdk()
        initWxSdk()
        setShareWx()
        setShareQq()
        "---------初始化配置结束---------".log()
    }

    /**
     * The Activity passed here is used only for this authorization and is separate from the stored
     * context.
     */
    fun login(context: Activity, platform: SHARE_MEDIA, callbacks: ShareListener) {
        UmManagerHolder.instance.authorize(context, platform, callbacks)
    }

    fun wxLogin() {
        WxManagerHolder.instance.sendAuthRequest()
    }

    /**
     * 是否为调试模式
     * */
    fun setDebug(debug: Boolean): LoginManagerHolder {
        this.debug = debug
        return this
    }

    /**
     * 传入友盟Appkey
     * */
    @Deprecated("为了防止请求数据时,没有获取到oaid,方法已在1.0.4废弃，请使用不带LoginCallbacks的重载方法,oaid请使用LoginLiveData获取,后续将移除该方法")
    fun setUmConfigWithCallbacks(
        umAppid: String,
        umChannel: String?,
        umExtra: String?,
        loginCallbacks: OaidCallback?
    ): LoginManagerHolder {
        this.umAppid = umAppid
        // With umChannel = null this stores "", which lets the null check in initUmSdk pass.
        this.umChannel = umChannel ?: ""
        this.umExtra = umExtra ?: ""
        this.loginCallbacks = loginCallbacks
        return this
    }

    /**
     * 传入友盟Appkey
     * */
    fun setUmConfig(
        umAppid: String,
        umChannel: String?,
        umExtra: String?
    ): LoginManagerHolder {
        this.umAppid = umAppid
        this.umChannel = umChannel ?: ""
        this.umExtra = umExtra ?: ""
        return this
    }

    fun setQqConfig(qqAppid: String, qqKey: String, qqProvide: String): LoginManagerHolder {

        this.qqAppid = qqAppid
        this.qqKey = qqKey
        this.qqProvide = qqProvide
        return this
    }

    fun setWxConfig(wxAppid: String, wxKey: String, wxProvide: String): LoginManagerHolder {

        this.wxAppid = wxAppid
        this.wxKey = wxKey
        this.wxProvide = wxProvide
        return this
    }

    companion object {
        /**
         * Synchronized lazy creation gives one shared instance across threads, and the private
         * constructor prevents any other instance.
         */
        val instance: LoginManagerHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoginManagerHolder() }
    }
}
