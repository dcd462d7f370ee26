/*
 * Binds a music entry in the home horizontal strip: a cover image with rounded corners, the name,
 * the intro in the time field, and a VIP marker.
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

class HomeMusiceHorizontalAdapter :
    BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_home_musice_horizontal) {
    override fun convert(holder: BaseViewHolder, item: Music) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_musice_icon)
        // RoundedCorners takes its radius in pixels, so the cover corners are 30 px whatever the
        // screen density.
        Glide.with(ivIcon).load(item.bigImagePath)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
            .into(ivIcon)
        // The VIP marker is shown only when the item is not free.
        holder.setText(R.id.tv_musice_name, item.name).setText(R.id.tv_musice_time, item.intro)
            .setVisible(R.id.iv_musice_vip, !item.isFree)
    }
}
