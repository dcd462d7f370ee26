/*
 * Binds a track in a meditation section's horizontal list: the name and intro in fixed text
 * colours, a VIP mark for tracks that are not free, and a cover with 30-pixel rounded corners.
 */
package cn.talvilio.sleep.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import android.graphics.Color
import android.widget.ImageView

import cn.talvilio.sleep.R
import cn.talvilio.sleep.entity.Music

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MusiceHorizontalAdapter :
    BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_musice_horizontal) {
    override fun convert(holder: BaseViewHolder, item: Music) {
        // Both colours are set on every bind, so a recycled row cannot keep a colour set
        // elsewhere. Color.parseColor converts the hex strings again on each call.
        holder.setText(R.id.tv_musice_name, item.name)
            .setTextColor(R.id.tv_musice_name, Color.parseColor("#262626"))
            .setText(R.id.tv_musice_time, item.intro)
            .setTextColor(R.id.tv_musice_time, Color.parseColor("#A2A2A2"))
            .setVisible(R.id.iv_musice_vip, !item.isFree)
        val ivIcon = holder.getView<ImageView>(R.id.iv_musice_icon)
        Glide.with(ivIcon).load(item.bigImagePath)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
            .into(ivIcon)
    }
}
