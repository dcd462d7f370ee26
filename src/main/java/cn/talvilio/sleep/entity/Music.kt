/*
 * A parcelable music or course item filled by Gson. Its Int flag fields are exposed as Boolean
 * views, and bottomConfirmStr turns those flags into the label for a bottom action button.
 */
package cn.talvilio.sleep.entity

import android.os.Parcelable
import app.core.base.util.ext.isVipAccessible
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Music(
    @SerializedName("bigImagePath")
    var bigImagePath: String,
    @SerializedName("categoryId")
    var categoryId: String,
    @SerializedName("isFree")
    var free: Int,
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
    var course: Int,
    @SerializedName("isCollect")
    var collect: Int,
    @SerializedName("intro")
    var intro: String,
) : Parcelable {

    /**
     * Each flag is true only for the value 1, so 0, 2 or any other Int reads as false. JvmName
     * makes the Java getter getIsCollect rather than isCollect.
     */
    @get:JvmName("getIsCollect")
    val isCollect get() = collect == 1

    @get:JvmName("getIsCourse")
    val isCourse get() = course == 1

    @get:JvmName("getIsFree")
    val isFree get() = free == 1


    val bottomConfirmStr: String
        get() = when {
            isCollect -> "已收藏"
            // Order matters: a collected item shows the collected label even when it is not free.
            // Otherwise free items, or items passing isVipAccessible(false), get the add label,
            // and all others get the membership label.
            isFree || isVipAccessible(false) -> "添加收藏"
            else -> "开通会员"
        }

}
