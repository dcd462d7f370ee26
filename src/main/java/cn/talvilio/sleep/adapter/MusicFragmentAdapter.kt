/*
 * Binds a music grid item: a cover loaded with Glide into a RoundedImageView, the name, the play
 * count, and a VIP tag shown only for music that is not free. Each bind starts a new image request
 * for the holder's view.
 */
package cn.talvilio.sleep.adapter

import cn.talvilio.sleep.R
import cn.talvilio.sleep.entity.Music

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class MusicFragmentAdapter :
    BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_music_fragment) {
    override fun convert(holder: BaseViewHolder, item: Music) {
        val imageView = holder.getView<RoundedImageView>(R.id.iv_music_bg)
        Glide.with(imageView).load(item.bigImagePath).into(imageView)
        holder.setText(R.id.tv_music_name, item.name)
            .setText(R.id.tv_music_play_count, item.playCount)
            .setVisible(R.id.iv_vip_tag, !item.isFree)
    }
}
