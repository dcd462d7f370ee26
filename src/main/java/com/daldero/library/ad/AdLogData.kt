package com.daldero.library.ad

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *
 * @Description: 广告日志
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AdLogData(
    @SerializedName("logId")
    val logId: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("errMsg")
    val errMsg: String,
) : Parcelable
