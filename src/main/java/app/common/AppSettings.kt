package app.common

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBoolean

/**
 * 存储全局设置项
 */
object AppSettings : MMKVOwner("settings") {

    /** 是否显示广告 */
    var isAdsShow by mmkvBoolean(default = true)

}
