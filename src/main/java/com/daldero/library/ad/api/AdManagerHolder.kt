/*
 * Configures the third-party ad SDKs and sends an ad request to the loader that matches its type.
 * A Builder fills in the app ids, the debug flag and the download-hint flag, and it stores the
 * Application in the companion. initSDK then starts each SDK whose appid is non-empty, at most
 * once per process, because the init flags live in the companion. loadAdAndShow uses only the
 * first list entry, stops when that channel's SDK was not started, requires a top activity, and
 * then constructs a type-specific loader.
 */
package com.daldero.library.ad.api

import ad.sdk.AdConstants
import ad.sdk.TtAdInitializer
import ad.sdk.banner.BannerAdLoader
import ad.sdk.fullvideo.FullVideoAdLoader
import app.ad.interaction.InteractionAdLoader
import app.ad.nativeexpress.NativeExpressAdLoader
import app.ad.loader.interaction.NewInteractionAdLauncher
import app.ad.loader.rewardvideo.RewardVideoAdLauncher
import ad.sdk.splash.SplashAdLoader
import app.log.logAny
import app.log.logString
import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.NonNull
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R

class AdManagerHolder {

    private var isDebug = false
    /**
     * An empty appid makes initSDK skip that SDK. These fields are written only through Builder.
     */
    private var gdtAppid = ""
    private var ttAppid = ""
    private var ksAppid = ""

    //是否展示下载弹窗
    private var isShowDownload = true

    /**
     * Each setter changes the one holder created with the builder and returns the builder, so
     * build returns that same instance every time.
     */
    class Builder {
        private val adManagerHolder: AdManagerHolder =
            AdManagerHolder()

        /**
         * Writes the shared companion context rather than the holder, so the last Application set
         * applies to every holder; this has to run before initSDK reads it.
         */
        fun setApplication(context: Application) = apply {
            AdManagerHolder.context = context
        }

        fun setGDTAppid(gdtAppid: String) = apply {
            adManagerHolder.gdtAppid = gdtAppid
        }

        fun setTtAppid(ttAppid: String) = apply {
            adManagerHolder.ttAppid = ttAppid
        }

        fun setKsAppid(ksAppid: String) = apply {
            adManagerHolder.ksAppid = ksAppid
        }

        fun setIsDebug(isDebug: Boolean) = apply {
            adManagerHolder.isDebug = isDebug
        }

        //是否展示下载弹窗默认展示
        fun setShowDownload(isShowDownloadHint: Boolean) = apply {
            adManagerHolder.isShowDownload = isShowDownloadHint
        }

        fun build(): AdManagerHolder {
            return adManagerHolder
        }
    }

    /**
     * 注意此处初始化优化
     */
    @Synchronized
    private fun initADGDT(context: Context, appid: String) {
        // The companion flag is set only after init returns, so once an init completes, later
        // calls from any holder skip it, and an exception leaves the flag false.
        if (initGDT) return
        GDTAdSdk.init(context, appid)
        initGDT = true
    }

    @Synchronized
    private fun initADKS(@NonNull context: Context, appid: String, debug: Boolean) {
        if (initKS) return
        KsAdSDK.init(
            context,
            SdkConfig.Builder().appId(appid)
                .appName(context.getString(R.string.app_name))
                .showNotification(true)
                .debug(debug)
                .build()
        )
        initKS = true
    }

    @Synchronized
    private fun initADTouTiao(context: Context, appid: String) {
        if (initTouTiao) return
        TtAdInitializer.init(context, appid, isDebug)
        initTouTiao = true
    }

    /**
     * 初始化所有sdk
     */
    fun initSDK() {
        context?.let {
            // The instance flag is copied into the companion before any SDK starts, so code that
            // reads isShowDownloadHint sees the value from the latest initSDK.
            isShowDownloadHint = isShowDownload


            //初始化 广点通
            if (gdtAppid.isNotEmpty() && !initGDT) initADGDT(it, gdtAppid)
            //初始化 头条
            if (ttAppid.isNotEmpty() && !initTouTiao) initADTouTiao(it, ttAppid)
            //初始化 快手
            if (ksAppid.isNotEmpty() && !initKS) initADKS(it, ksAppid, isDebug)

            //日志开关
            LogUtils.getConfig().setLogSwitch(isDebug)

            // The summary marks an SDK as initialized whenever its appid is non-empty; it does not
            // read the init flags.
            logString(
                """
                广点通SDK              =${if (gdtAppid.isEmpty()) " 没有初始化" else "初始化成功 appid=$gdtAppid"}
                穿山甲SDK              =${if (ttAppid.isEmpty()) "没有初始化" else "初始化成功 appid=$ttAppid"}
                快手SDK                =${if (ksAppid.isEmpty()) "没有初始化" else "初始化成功= appid$ksAppid"}  
                是否显示下载弹窗        = $isShowDownloadHint 
                是否开启日志            =$isDebug
                """.trimIndent()
            )

        }

    }

    /**
     * Process-wide state: the init flags limit each SDK to one start across all holders, and every
     * holder shares context.
     */
    companion object Companion {

        //广告宽度
        var widthPx = ""

        //广点通
        private var initGDT = false

        //穿山甲
        private var initTouTiao = false

        //快手
        private var initKS = false


        /**
         * Reading this before setApplication throws UninitializedPropertyAccessException.
         */
        lateinit var context: Application

        //是否展示下载弹窗
        var isShowDownloadHint = true

        fun createBuilder(): Builder {
            return Builder()
        }
    }


    /**
     * 加载广告 不传入framelayout
     */
    @JvmOverloads
    fun loadAdAndShow(@NonNull data: List<AdContentData>, adCallbacks: AdCallbacks = object : AdCallbacks() {}, adCount: Int = 1) {
        // This passes a null layout, so splash and banner types fail with codeNoContainer.
        loadAdAndShow(data, null, adCallbacks, adCount)
    }

    fun loadAdAndShow(@NonNull data: List<AdContentData>, mFrameLayout: FrameLayout) {
        loadAdAndShow(data, mFrameLayout, object : AdCallbacks() {}, 1)
    }

    fun loadAdAndShow(@NonNull data: List<AdContentData>, mFrameLayout: FrameLayout?, adCallbacks: AdCallbacks) {
        loadAdAndShow(data, mFrameLayout, adCallbacks, 1)
    }

    /**
     * 加载广告
     */
    fun loadAdAndShow(
        @NonNull listData: List<AdContentData>,
        mFrameLayout: FrameLayout?,
        adCallbacks: AdCallbacks,
        adCount: Int
    ) {
        logAny(listData)
        if (ObjectUtils.isEmpty(listData)) return
        // Only the first entry is used and later entries are ignored; an empty list returns with
        // no callback.
        val data = listData[0]

        //判断当前渠道是否初始化没有初始化渠道
        if (data.adChannel == data.CHANNEL_TOUTIAO && !initTouTiao) {
            // The channel checks return without calling onFail, so a caller gets no callback when
            // the matching SDK was never started, for example a CHANNEL_TOUTIAO request while
            // ttAppid was empty.
            logString("${data.CHANNEL_TOUTIAO}没有初始化")
            return
        }
        if (data.adChannel == data.CHANNEL_GDT && !initGDT) {
            logString("${data.CHANNEL_GDT}没有初始化")
            return
        }
        if (data.adChannel == data.CHANNEL_KS && !initKS) {
            logString("${data.CHANNEL_KS}没有初始化")
            return
        }

        //顶层 Activity 为空则结束加载
        if (ActivityUtils.getTopActivity() == null) {
            // Failure is reported through the callback with codeNoActivity, before any type-specific
            // loader is created.
            adCallbacks.onFail(
                data.adLogId,
                " context is not NULL",
                AdConstants.getCodeNoActivity()
            )
            logString("${data.adType}=加载结束 context is not NULL")
            return
        }
        // The when below has no else branch, so an adType matching none of its cases logs this
        // line and then does nothing.
        logString("${data.adType}=开始加载")

        //单独加载广告
        when (data.adType) {
            data.TYPE_SPLASH -> {
                // Splash and banner need a container and fail with codeNoContainer without one. The
                // other types run without a layout.
                if (mFrameLayout == null) {
                    adCallbacks.onFail(
                        data.adLogId,
                        "layout is not NULL",
                        AdConstants.getCodeNoContainer()
                    )
                    return
                }
                // Each loader gets the current top activity; this class does not keep the created
                // object.
                SplashAdLoader(ActivityUtils.getTopActivity(), data, mFrameLayout, adCallbacks)
            }
            data.TYPE_BANNER -> {
                if (mFrameLayout == null) {
                    adCallbacks.onFail(
                        data.adLogId,
                        "layout is not NULL",
                        AdConstants.getCodeNoContainer()
                    )
                    return
                }
                BannerAdLoader(ActivityUtils.getTopActivity(), data, mFrameLayout, adCallbacks)
            }
            data.TYPE_VIDEO -> {
                FullVideoAdLoader(ActivityUtils.getTopActivity(), data, adCallbacks)
            }
            data.TYPE_REWARDED -> {
                RewardVideoAdLauncher(ActivityUtils.getTopActivity(), data, adCallbacks)
            }
            //老版插屏
            data.TYPE_INTERSTITIAL -> {
                InteractionAdLoader(ActivityUtils.getTopActivity(), data, adCallbacks)
            }
            //新版插屏
            data.TYPE_NEWINTERSTITIAL -> {
                NewInteractionAdLauncher(ActivityUtils.getTopActivity(), data, adCallbacks)
            }
            data.TYPE_FEED, data.TYPE_DRAW -> {
                // Feed and draw share one loader, the only one given adCount and the layout, which
                // may be null here.
                NativeExpressAdLoader(ActivityUtils.getTopActivity(), data, adCallbacks, adCount, mFrameLayout)
            }
        }

    }
}
