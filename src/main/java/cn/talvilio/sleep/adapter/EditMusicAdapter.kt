/*
 * Shows the collected sounds in a grid. DraggableModule gives the adapter its drag support, and
 * convert fills in the name, the VIP tag, the selection mark and the small image.
 */
package cn.talvilio.sleep.adapter

import android.widget.ImageView
import cn.talvilio.sleep.R
import cn.talvilio.sleep.entity.SrcMusicEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The user's collected sounds in a grid the user reorders by dragging.
 */
class EditMusicAdapter(layoutResId: Int) :
    BaseQuickAdapter<SrcMusicEntity, BaseViewHolder>(layoutResId), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: SrcMusicEntity) {
        // isFree is a string. Only "1" hides the VIP tag, and any other value, null included,
        // shows it. setVisible keeps the mark's space when it is hidden.
        holder.setText(R.id.tv_content, item.music.name)
            .setGone(R.id.iv_vip, item.music.isFree == "1")
            .setVisible(R.id.iv_select, item.isSelect)
        val iconView = holder.getView<ImageView>(R.id.iv_small_icon)
        // Loading through Glide with the icon view replaces any earlier load on a recycled cell.
        Glide.with(iconView).load(item.music.smallImagePath).into(iconView)
    }
}
