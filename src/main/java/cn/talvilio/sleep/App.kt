package cn.talvilio.sleep

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiEndpoints
import app.config.AppBuildConfig
import app.util.SharedPrefsHelper
import app.util.ToastUtil
import cn.talvilio.sleep.common.UserModeConfig
import cn.talvilio.sleep.entity.SrcMusicEntity
import com.blankj.utilcode.util.Utils
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.login.api.LoginManagerHolder
import com.melretia.onlinelibrary.chatmanager.ChatManager
import com.tencent.mmkv.MMKV

/**
 * The Application named in the manifest. It holds the state the screens share (the running timer's
 * state, the user's collected sounds) and does the one-time setup the parts need.
 */
class App : Application() {

    /** The running timer's state, written by ForegroundService and observed by HomeFragment. */
    val textLiveData = MutableLiveData<String>()

    /** The user's collected sounds, with the selected one marked. */
    val musicListLiveData = MutableLiveData<List<SrcMusicEntity>>()

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        MMKV.initialize(this)
        SharedPrefsHelper(this)
        ToastUtil.init(this)
        ChatManager.getInstance().initSdk(this, ApiEndpoints.baseUrl, null)
        LoginManagerHolder.instance.setContext(this).setDebug(AppBuildConfig.DEBUG)
            .setUmConfig(getString(R.string.um_app_key), AppBuildConfig.FLAVOR, null)
            .setWxConfig(getString(R.string.wx_app_id), getString(R.string.wx_app_secret), "$packageName.fileprovider")
            .setupLogging()
        LoginManagerHolder.instance.initAll()
        AdManagerHolder.createBuilder().setApplication(this)
            .setTtAppid(UserModeConfig.getInstance().toutiaoAppid)
            .setGDTAppid(UserModeConfig.getInstance().gdtAppid)
            .setKsAppid(UserModeConfig.getInstance().ksAppid)
            .setShowDownload(UserModeConfig.getInstance().isShowAdConfirm)
            .setIsDebug(false).build().initSDK()
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
