/*
 * Has the same shape as CategoryListData: Gson fills categoryList with Category items, and the
 * object is parcelable.
 */
package cn.talvilio.sleep.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class MeditationFragmentEntity(
    @SerializedName("categoryList") var categoryList: MutableList<Category>
):Parcelable
