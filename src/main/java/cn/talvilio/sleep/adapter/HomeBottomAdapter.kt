/*
 * Binds each home section row by setting its title and intro, then filling a nested horizontal
 * list with that section's music. A new child adapter is built on every bind and is given the
 * listener passed to the constructor. Clicks therefore report the child adapter and the position
 * within that row's musicList.
 */
package cn.talvilio.sleep.adapter

import app.core.base.util.ext.setHorizontalLinear

import com.chad.library.adapter.base.listener.OnItemClickListener

import androidx.recyclerview.widget.RecyclerView

import cn.talvilio.sleep.R
import cn.talvilio.sleep.entity.HomeDataListData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeBottomAdapter(val callBack: OnItemClickListener) :
    BaseQuickAdapter<HomeDataListData, BaseViewHolder>(R.layout.item_home_bottom) {
    override fun convert(holder: BaseViewHolder, item: HomeDataListData) {
        holder.setText(R.id.tv_item_title, item.name).setText(R.id.tv_item_intro, item.intro)
        val recyclerView = holder.getView<RecyclerView>(R.id.rlv_horizontal_list)
        recyclerView.setHorizontalLinear()
        val homeMusiceAdapter = HomeMusiceHorizontalAdapter()
        homeMusiceAdapter.setNewInstance(item.musicList.toMutableList())
        homeMusiceAdapter.setOnItemClickListener(callBack)
        recyclerView.adapter = homeMusiceAdapter
    }
}
