/*
 * Wraps the userSleepRecordId that Gson reads from JSON, and @Parcelize lets Android bundles carry
 * it.
 */
package cn.talvilio.sleep.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class AddUserSleepRecordData(
    @SerializedName("userSleepRecordId") var userSleepRecordId: Int
):Parcelable
