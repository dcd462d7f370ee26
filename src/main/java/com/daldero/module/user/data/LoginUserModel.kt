package com.daldero.module.user.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 用于判断用户信息是否已登录
 */
@Parcelize
data class LoginUserModel(
    @SerializedName("isLogin")
    var isLogin: Int,
    @SerializedName("sessionid")
    var sessionid: String,
) : Parcelable
