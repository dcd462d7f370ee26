/*
 * Stores one countdown's notification state as JSON in shared preferences under a single key.
 * start builds the state, saveState writes it and loadState reads it back, while clear blanks it.
 */
package app.notify

import android.text.TextUtils
import cn.talvilio.sleep.entity.NotifiyStateData
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson

object CountdownNotifier {

    /**
     * 清除已有通知缓存（若有）
     */
    fun clear() {
        // Stores empty text instead of removing the key, and loadState treats that as no state and
        // returns null.
        SPUtils.getInstance().put("downtimer_notifiy_data", "")
    }

    fun loadState(): NotifiyStateData? {
        val notifiyState: String? = SPUtils.getInstance()
            .getString("downtimer_notifiy_data")
        // A missing or blank value gives null; any other text is parsed by Gson into
        // NotifiyStateData.
        if (!TextUtils.isEmpty(notifiyState)) {
            return Gson().fromJson(notifiyState, NotifiyStateData::class.java)
        }
        return null
    }

    /**
     * 开始一次倒计时时调用
     */
    fun start(startTime: Long, duration: Long, pageType: Int) {
        val stateData =
            NotifiyStateData(pageType, startTime, startTime + duration, (duration / 1000 / 60).toInt())
        saveState(stateData)
        LogUtils.json(loadState())
    }

    /**
     * 保存通知状态至本地
     */
    fun saveState(data: NotifiyStateData) {
        SPUtils.getInstance().put(
            "downtimer_notifiy_data",
            Gson().toJson(data)
        )
    }
}
