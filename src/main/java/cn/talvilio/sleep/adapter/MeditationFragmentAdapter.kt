/*
 * Renders the meditation page as two row kinds chosen by itemType: a section with a title, an
 * intro and a horizontal track list, or a single tile with a title and an image. Tapping a track
 * sets it as the loaded audio. For a course, it also reports an event and opens the meditation
 * player, with paid tracks gated by isVipAccessible.
 */
package cn.talvilio.sleep.adapter

import app.core.base.util.ext.isVipAccessible
import app.core.base.util.ext.setHorizontalLinear
import app.core.base.util.ext.reportEvent

import com.blankj.utilcode.util.ActivityUtils
import com.app.audio.AudioRepository
import com.bumptech.glide.Glide

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.talvilio.sleep.R
import cn.talvilio.sleep.entity.HomeDataListData
import cn.talvilio.sleep.ui.music.MeditationPlayActivity

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MeditationFragmentAdapter :
    BaseMultiItemQuickAdapter<HomeDataListData, BaseViewHolder>(null) {
    /**
     * Each item type maps to its own layout, and convert binds nothing for rows of any other type.
     */
    init {
        addItemType(HomeDataListData.TYPE_MORE, R.layout.item_meditation_fragment)
        addItemType(HomeDataListData.TYPE_SINGLE, R.layout.item_meditation_fragment_single)
    }

    override fun convert(holder: BaseViewHolder, item: HomeDataListData) {
        if (item.itemType == HomeDataListData.TYPE_MORE) {
            holder.setText(R.id.tv_item_title, item.name)
                .setText(R.id.tv_item_intro, item.intro)
            val recyclerView = holder.getView<RecyclerView>(R.id.rlv_horizontal_list)
            recyclerView.setHorizontalLinear()
            // A new child adapter and click listener are made on every bind, so the listener
            // closes over this row's item.
            val musiceHorizontalAdapter = MusiceHorizontalAdapter()
            musiceHorizontalAdapter.setOnItemClickListener { adapter, view, position ->
                //进入播放界面
                val music = item.musicList[position]
                AudioRepository().setLoadedAudio(music)
                // Non-course tracks stop once they are set as loaded. For courses the event name
                // is built from categoryId, so a categoryId of 5 gives meditation_5.
                if (music.isCourse) {
                    "meditation_${music.categoryId}".reportEvent()
                    if (music.isFree) {
                        MeditationPlayActivity.start(
                            ActivityUtils.getTopActivity(),
                            music
                        )
                    } else {
                        // Paid courses open the player only when isVipAccessible(true) returns
                        // true.
                        if (isVipAccessible(true)) {
                            MeditationPlayActivity.start(
                                ActivityUtils.getTopActivity(),
                                music
                            )
                        }
                    }
                }
            }
            musiceHorizontalAdapter.setNewInstance(item.musicList.toMutableList())
            recyclerView.adapter = musiceHorizontalAdapter
        } else if (item.itemType == HomeDataListData.TYPE_SINGLE) {
            holder.setText(R.id.tv_title, item.name)
            val iconView = holder.getView<ImageView>(R.id.iv_icon)
            Glide.with(iconView).load(item.imageUrl).into(iconView)
        }
    }
}
