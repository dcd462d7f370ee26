package app.common

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool

/**
 * 存储全局设置项
 */
object AppSettings : MMKVOwner("settings") {

    /** 是否显示广告 */
    var isAdsShow by mmkvBool(default = true)

}
