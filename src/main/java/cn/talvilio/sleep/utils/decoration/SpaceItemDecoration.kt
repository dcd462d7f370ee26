/*
 * Adds spacing around RecyclerView items by filling the offset Rect in getItemOffsets, and needs a
 * LinearLayoutManager because of the cast. Vertical lists give every item left and right gaps and
 * a top gap, with a bottom gap only on the last item; firstNeedTop set to false drops the top gap
 * of position 0. Any other orientation is treated as horizontal, with top and bottom gaps on every
 * item and a right gap on every item but the last.
 */
package cn.talvilio.sleep.utils.decoration

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    private val leftRightSpace: Int,
    private val topBottomSpace: Int,
    private val firstNeedTop: Boolean = true
) : RecyclerView.ItemDecoration() {

    @SuppressLint("WrongConstant")
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //获取LayoutManager来配置偏移
        val manager = parent.layoutManager as LinearLayoutManager

        when (manager.orientation) {
            //处理纵向滚动
            RecyclerView.VERTICAL -> {
                //纵向滚动则只需要设置item之间的距离
                //只有最后一个item才需要设置底部距离
                if (parent.getChildAdapterPosition(view) == manager.itemCount - 1) {
                    // With itemCount 5, only position 4 gets this bottom gap, so neighbours are
                    // separated by one top gap, not two.
                    outRect.bottom = topBottomSpace
                }
                //如果第一个需要设置顶部距离，则全部顶部押入间距
                //如果第一个不需要设置顶部距离，则全部顶部间距，但是忽略索引值为0的item
                if (!firstNeedTop && parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 0
                } else {
                    outRect.top = topBottomSpace
                }
                //设置item两侧的间距
                outRect.left = leftRightSpace
                outRect.right = leftRightSpace
            }
            //处理横向滚动
            else -> {
                //横向滚动需要设置item的左右间距
                //如果当前不是最后一个item则需要设置item的右边间距
                if (parent.getChildAdapterPosition(view) != manager.itemCount - 1) {
                    // With 3 items, positions 0 and 1 get a right gap and position 2 none, so gaps
                    // appear only between items.
                    outRect.right = leftRightSpace
                }
                //全部设置顶部为上下间距
                outRect.top = topBottomSpace
                //全部设置左边为0
                outRect.left = 0
                //全部设置底部和顶部相同
                outRect.bottom = outRect.top
            }
        }
    }

    /**
     * Nothing is drawn here; the spacing comes only from offsets.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }
}
