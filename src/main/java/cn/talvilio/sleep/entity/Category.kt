/*
 * Holds one category as Gson maps it from JSON, with Parcelable code generated by @Parcelize.
 */
package cn.talvilio.sleep.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Since musicList is typed as String, Gson expects a JSON string there, not an array.
 */
@Parcelize
class Category(
    @SerializedName("id") var id: Int,
    @SerializedName("musicList") var musicList: String,
    @SerializedName("name") var name: String,
    @SerializedName("parentId") var parentId: Int
):Parcelable
