/*
 * Chainable RecyclerView setup helpers: each returns the same RecyclerView, so calls such as
 * setVerticalLinear().addDefaultDecoration { } can be chained. The layout helpers replace any
 * existing layout manager and mark the list as fixed-size.
 */
package app.core.base.util.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.talvilio.sleep.utils.decoration.DefaultDecoration

fun RecyclerView.addDefaultDecoration(block:(DefaultDecoration.()->Unit)):RecyclerView {
    //第一次初始化创建
    val decoration = DefaultDecoration(context)
    //回调开放自由配置相关参数
    decoration.block()
    //添加
    addItemDecoration(decoration)
    return this
}

fun  RecyclerView.setGridLayout(spanCount: Int):RecyclerView{
    layoutManager = GridLayoutManager(context, spanCount)
    setHasFixedSize(true)
    return this
}

fun RecyclerView.setHorizontalLinear():RecyclerView{
    layoutManager = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.HORIZONTAL
    }
    setHasFixedSize(true)
    return this
}
fun RecyclerView.setVerticalLinear():RecyclerView{
    layoutManager = LinearLayoutManager(context)
    setHasFixedSize(true)
    return this
}
