/*
 * Gson reads the categoryList JSON array into a mutable list of Category, and the whole object
 * parcels as one unit.
 */
package cn.talvilio.sleep.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class CategoryListData(
    @SerializedName("categoryList") var categoryList: MutableList<Category>
):Parcelable
