/*
 * Binds a home tab entry to its title and an icon taken from a bundled drawable or from a loaded
 * image.
 */
package cn.talvilio.sleep.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import android.widget.ImageView

import cn.talvilio.sleep.R
import cn.talvilio.sleep.entity.HomeDataListData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeMeditationTabAdapter :
    BaseQuickAdapter<HomeDataListData, BaseViewHolder>(R.layout.item_home_meditation_tab) {
    override fun convert(holder: BaseViewHolder, item: HomeDataListData) {
        holder.setText(R.id.tv_title, item.name)
        val iconView = holder.getView<ImageView>(R.id.iv_icon)
        // A non-zero resId means a bundled drawable is shown directly. Zero falls back to loading
        // item.icon with Glide, with no fade animation and with automatic disk caching.
        if (item.resId != 0) {
            iconView.setImageResource(item.resId)
        } else {
            // Glide ties the request to iconView, so a recycled holder's newer load replaces any
            // earlier one.
            Glide.with(iconView).load(item.icon)
                .apply(RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(iconView)
        }
    }
}
