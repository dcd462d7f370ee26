/*
 * Contract for one item layout in a multi-type list: layout ID, whether it handles an item, and
 * binding, with payload binding defaulting to a full bind.
 */
package app.ui.adapter

import com.lxj.easyadapter.ViewHolder

interface ItemViewDelegate<T> {
    // 获取该委托对应的布局ID
    fun getLayoutId(): Int;

    // 判断该委托是否处理此位置的条目
    fun isForViewType(item: T, position: Int): Boolean;

    // 将条目数据绑定到视图
    fun convert(holder: ViewHolder, item: T, position: Int);

    // 带局部刷新数据的绑定,默认按完整绑定处理
    fun convertWithPayloads(
        holder: ViewHolder,
        item: T,
        position: Int,
        payloads: List<Any>
    ) {
        convert(holder, item, position)
    }
}
