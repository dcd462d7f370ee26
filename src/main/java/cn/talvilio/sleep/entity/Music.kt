package cn.talvilio.sleep.entity

import android.os.Parcelable
import app.base.core.util.vip.VipUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Music(
    @SerializedName("bigImagePath")
    var bigImagePath: String,
    @SerializedName("categoryId")
    var categoryId: String,
    @SerializedName("isFree")
    var isFree: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("playCount")
    var playCount: String,
    @SerializedName("smallImagePath")
    var smallImagePath: String,
    @SerializedName("type")
    var type: Int,
    @SerializedName("url")
    var url: String,
    @SerializedName("courseTypeId")
    var courseTypeId: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("isCourse")
    var isCourse: Int,
    @SerializedName("isCollect")
    var isCollect: Int,
    @SerializedName("intro")
    var intro: String,
) : Parcelable {

    /**
     * Only exactly 1 counts as true; 0 or any other value such as 2 or -1 reads as false.
     */
    fun getIsCollect() = isCollect == 1

    fun getIsCourse() = isCourse == 1

    fun getIsFree() = isFree == 1


    /**
     * Order matters: a collected track always gets the collected label, even when it is not free
     * and VIP access is off.
     */
    fun getBottomConfirmStr(): String {
        return when {
            getIsCollect() -> "已收藏"
            getIsFree() || VipUtils.isVipAccessible(false) -> "添加收藏"
            else -> "开通会员"
        }
    }

}
