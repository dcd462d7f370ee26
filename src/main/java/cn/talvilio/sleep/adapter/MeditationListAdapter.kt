/*
 * Binds a meditation list row with its title, the intro in the time field, a VIP tag, and a cover
 * with corners rounded by 7 pixels.
 */
package cn.talvilio.sleep.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import android.widget.ImageView

import cn.talvilio.sleep.R
import cn.talvilio.sleep.entity.Music

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MeditationListAdapter :
    BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_meditation_list) {
    override fun convert(holder: BaseViewHolder, item: Music) {
        // setGone takes the VIP tag out of the layout for free items instead of only hiding it.
        holder.setText(R.id.tv_title, item.name).setText(R.id.tv_time, item.intro)
            .setGone(R.id.iv_vip_tag, item.isFree)
        val iconView = holder.getView<ImageView>(R.id.iv_icon)
        Glide.with(iconView).load(item.bigImagePath)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(7)))
            .into(iconView)
    }
}
