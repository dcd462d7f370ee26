/*
 * Turns banner ad entries into clickable image pages. Each page loads adImageUrl with Glide into
 * the holder's view, stretched with FIT_XY. A click reads adClickUrl as JSON describing a Music
 * item. Course items report an event and open MeditationPlayActivity on the top activity: free
 * ones at once, others only when isVipAccessible(true) returns true.
 */
package cn.talvilio.sleep.ui.home.fragment

import android.text.TextUtils
import android.widget.ImageView
import app.core.base.util.ext.isVipAccessible
import app.core.base.util.ext.reportEvent
import cn.talvilio.sleep.entity.Music
import cn.talvilio.sleep.ui.music.MeditationPlayActivity
import cn.talvilio.sleep.utils.setOnClickNoRepeat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.daldero.library.ad.AdContentData

class MeditationBannerAdapter(datas: List<AdContentData>) : BannerImageAdapter<AdContentData>(datas) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: AdContentData,
        position: Int,
        size: Int
    ) {
        holder.itemView.apply {
            // The cast throws ClassCastException if the holder's view is not an ImageView; once it
            // succeeds, the rest of the block treats the view as an ImageView.
            this as ImageView
            this.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(holder.itemView)
                .load(data.adImageUrl)
                .into(this)
            setOnClickNoRepeat {
                // A null or empty adClickUrl makes the click do nothing.
                data.adClickUrl?.takeIf { !TextUtils.isEmpty(it) }?.apply {
                    try {
                        // Malformed JSON throws here and falls through to the catch below, so no
                        // screen opens.
                        val json = Gson().fromJson(this, Music::class.java)
                        // Parsed items whose isCourse is false are ignored without any message.
                        if(json.isCourse){
                            "meditation_${json.categoryId}".reportEvent()
                            if (json.isFree){
                                MeditationPlayActivity.start(ActivityUtils.getTopActivity(),json)
                            }else if (isVipAccessible(true)){
                                MeditationPlayActivity.start(ActivityUtils.getTopActivity(),json)
                            }
                        }

                    } catch (e: Exception) {
                        // Any exception in the block, including one thrown while starting the
                        // activity, ends here and shows a short toast.
                        ToastUtils.showShort("课程错误，请联系客服后重试！")
                    }
                }

            }
        }
    }
}
