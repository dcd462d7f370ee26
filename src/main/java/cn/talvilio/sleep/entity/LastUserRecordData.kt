/*
 * Carries a user's latest sleep record as Gson decodes it: its ids, a score, and start, end and
 * sleep times.
 */
package cn.talvilio.sleep.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The times stay strings, so any parsing or time arithmetic happens where they are read.
 */
@Parcelize
class LastUserRecordData(
    /**
     * 结束时间
     * */
    @SerializedName("endTime") var endTime: String,
    /**
     * 最后一次的睡眠记录id
     * */
    @SerializedName("id") var id: Int,
    /**
     * 分数
     * */
    @SerializedName("score") var score: Int,
    /**
     * 睡眠时间
     * */
    @SerializedName("sleepTime") var sleepTime: String,
    /**
     * 开始时间
     * */
    @SerializedName("startTime") var startTime: String,
    @SerializedName("userId") var userId: Int
):Parcelable
