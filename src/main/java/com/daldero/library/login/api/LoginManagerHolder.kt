package com.daldero.library.login.api

import android.app.Activity
import android.content.Context
import app.login.core.OaidCallback
import app.login.core.ShareListener
import app.login.core.common.log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.daldero.library.login.UmManagerHolder
import com.daldero.library.login.WxManagerHolder

class LoginManagerHolder private constructor() {
    private var context: Context? = null

    private var debug: Boolean = false

    private var umAppid: String? = null
    private var umChannel: String? = null
    private var umExtra: String = ""

    private var qqAppid: String? = null
    private var qqKey: String? = null
    private var qqProvide: String? = null

    private var wxAppid: String? = null
    private var wxKey: String? = null
    private var wxProvide: String? = null

    private var loginCallbacks: OaidCallback? = null
    private fun initUmSdk() {
        if (context != null && umAppid != null && umChannel != null) {
            UmManagerHolder.getInstanceLazy()
                .initUmeng(context!!, umAppid!!, umChannel!!, umExtra, debug, loginCallbacks)
            log("initUmSDK初始化完成")
        } else {
            // Only this step shows a toast on failure; the other steps just log.
            ToastUtils.OoooO0O("初始化失败！")
            log("initUmSDK初始化失败,请检测context,umAppkey,umChannel")
        }
    }

    private fun initWxSdk() {
        // An empty appid is rejected here, while setShareWx checks only for null.
        if (context == null || wxAppid.isNullOrEmpty()) {
            log("initWxSDK初始化失败,请检测context,wxAppid")
            return
        }
        WxManagerHolder.getInstanceLazy().registerApp(context!!, wxAppid!!)
        log("initWxSDK初始化完成")
    }

    private fun preInitUmSdk() {
        if (context == null || umAppid == null || umChannel == null) {
            log("preInitUmSDK预初始化失败,请检测context,umAppkey,umChannel")
            return
        }
        UmManagerHolder.getInstanceLazy().preInitUmeng(context!!, umAppid!!, umChannel!!)
        log("preInitUmSDK预初始化完成")
    }

    private fun setShareQq() {
        if (qqAppid == null || qqKey == null || qqProvide == null) {
            log("setShareQQ初始化失败,qqAppid,qqKey,qqProvide")
            return
        }
        UmManagerHolder.getInstanceLazy().setQqConfig(qqAppid!!, qqKey!!, qqProvide!!)
        log("setShareQQ设置完成")
    }

    private fun setShareWx() {
        if (wxAppid == null || wxKey == null || wxProvide == null) {
            log("setShareWX初始化失败,wxAppid,wxKey,wxProvide")
            return
        }
        UmManagerHolder.getInstanceLazy().setWxConfig(wxAppid!!, wxKey!!, wxProvide!!)
        log("setShareWX设置完成")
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
        // Reads debug, so setDebug must come first; setContext and setUmConfig must also come
        // first, or the pre-init is skipped with only a log.
        LogUtils.OooOoO0().Oooo(debug)
        preInitUmSdk()
    }

    /**
     * 初始化
     * */
    fun initAll() {
        log("---------初始化配置开始---------")
        // Each step checks its own inputs and only logs when skipped, so a missing config never
        // stops the later steps.
        initUmSdk()
        initWxSdk()
        setShareWx()
        setShareQq()
        log("---------初始化配置结束---------")
    }

    fun login(context: Activity, platform: SHARE_MEDIA, callbacks: ShareListener) {
        // Does not check that initAll ran or succeeded.
        UmManagerHolder.getInstanceLazy().authorize(context, platform, callbacks)
    }

    fun wxLogin() {
        WxManagerHolder.getInstanceLazy().sendAuthRequest()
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
        this.umChannel = umChannel ?: ""
        this.umExtra = umExtra ?: ""
        // Only this method sets loginCallbacks; setUmConfig keeps whatever was stored before,
        // which is null by default.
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
        // A null channel is stored as "", so the null checks in preInitUmSdk and initUmSdk still
        // pass; only a missing context or appid stops them.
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
         * One shared instance per process; the setters return it so calls can be chained.
         */
        val instance: LoginManagerHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoginManagerHolder() }
    }
}
