/*
 * Fills each focus label of the type picker: its name as the text and as the image's content
 * description, and its icon, loaded by Glide.
 */
package cn.talvilio.sleep.adapter

import android.widget.ImageView

import cn.talvilio.sleep.R
import cn.talvilio.sleep.entity.SingleMindedEntry

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Focus labels in the type picker, each an image with its name beneath.
 */
class SingleMindedAdapter(layoutResId: Int) :
    BaseQuickAdapter<SingleMindedEntry, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: SingleMindedEntry) {
        val typeView = holder.getView<ImageView>(R.id.iv_type)
        // Screen readers read the label's name for the image.
        typeView.contentDescription = item.name
        holder.setText(R.id.tv_type, item.name)
        // ph_image shows until the icon has loaded.
        Glide.with(typeView).load(item.icon).placeholder(R.drawable.ph_image).into(typeView)
    }
}
