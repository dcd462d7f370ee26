package cn.talvilio.sleep.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 用于表示一个分类列表项
 *
 * @property id ID
 * @property name 名称
 * @property intro 介绍
 * @property part 部分
 * @property imageUrl 图片的URL，用于网络加载
 * @property resId 资源ID，用于本地加载
 * @property isRecommend 是否推荐
 * @property categoryList 分类列表，用于存储子分类列表
 * @property courseList 课程列表，用于存储子课程列表
 *
 * */
@Parcelize
class HomeDataListData(
    // 课程列表，用于存储课程列表
    @SerializedName("courseList") var courseList: MutableList<Music>,
    // 课程介绍
    @SerializedName("museIntro") var museIntro: String,
    // 课程名称
    @SerializedName("museName") var museName: String,
    // 音乐列表，用于存储音乐列表
    @SerializedName("musicList") var musicList: MutableList<Music>,
    // 声音介绍
    @SerializedName("voiceIntro") var voiceIntro: String,
    @SerializedName("voiceId") var voiceId: Int,
    @SerializedName("voiceName") var voiceName: String,
    // 分类列表，用于存储子分类列表
    @SerializedName("categoryList") var categoryList: MutableList<HomeDataListData>,
    // 分类介绍
    @SerializedName("intro") var intro: String,
    // 分类名称
    @SerializedName("name") var name: String,
    // ID
    @SerializedName("id") var id: Int,
    // 部分
    @SerializedName("part") var part: String,
    // 播放次数
    @SerializedName("playCount") var playCount: String,
    @SerializedName("parentId") var parentId: Int,
    // 图标
    @SerializedName("icon") var icon: String,
    // 是否推荐
    @SerializedName("isRecommend") var isRecommend: Int,
    // 资源ID，用于本地加载
    var resId: Int,
    // 图片，用于网络加载
    @SerializedName("imageUrl") var imageUrl: String
) : MultiItemEntity, Parcelable {

    /**
     * Gson uses this no-arg constructor, so JSON keys that are absent keep "", 0 or an empty list
     * instead of null. Arguments follow the primary-constructor order, and the default isRecommend
     * of 0 makes getItemType return TYPE_MORE.
     */
    constructor() : this(
        ArrayList(), "", "", ArrayList(), "", 0, "", ArrayList(), "", "", 0, "", "", 0, "", 0, 0, ""
    )

    /**
     * 获取当前项的类型
     *
     * 根据isRecommend是否为1来决定返回TYPE_SINGLE还是TYPE_MORE
     *
     * @return Int 推荐项返回TYPE_SINGLE，其他返回TYPE_MORE
     */
    override val itemType get() = if (isRecommend == 1) TYPE_SINGLE else TYPE_MORE

    /**
     * getItemType maps isRecommend == 1 to 0 and any other value to 1, so these two values must
     * stay distinct.
     */
    companion object {
        // 单条项的类型常量
        val TYPE_SINGLE = 0

        // 多条项的类型常量
        val TYPE_MORE = 1
    }
}
