package cn.talvilio.sleep

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiEndpoints
import app.util.SharedPrefsHelper
import app.util.ToastUtil
import cn.talvilio.sleep.entity.SrcMusicEntity
import com.melretia.onlinelibrary.chatmanager.ChatManager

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
        SharedPrefsHelper(this)
        ToastUtil.init(this)
        ChatManager.getInstance().initSdk(this, ApiEndpoints.baseUrl, null)
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
