/*
 * Maps integer view types to ItemViewDelegate instances and routes an adapter's type lookup,
 * layout lookup and binding to them. Delegates sit in a SparseArray sorted by key, and
 * getItemViewType and convert both scan it from the highest key down, so the same delegate that
 * chose an item's type also binds it.
 */
package app.ui.adapter

import android.util.SparseArray
import com.lxj.easyadapter.ViewHolder

/**
 * 条目布局委托管理器
 * @param [T] 条目数据类型
 * @constructor 创建[ItemDelegateManager]
 */
class ItemDelegateManager<T> {
    private var delegates: SparseArray<ItemViewDelegate<T>> = SparseArray();

    fun getItemViewType(item: T, position: Int): Int {
        //倒序遍历委托  找到匹配的类型
        for (index in delegates.size() - 1 downTo 0) {
            val delegate = delegates.valueAt(index)
            if (delegate.isForViewType(item, position)) {
                return delegates.keyAt(index)
            }
        }
        // No match yields 0, which is also the key addDelegate gives the first delegate added to
        // an empty manager.
        return 0
    }

    fun addDelegateForType(
        viewType: Int,
        delegate: ItemViewDelegate<T>
    ): ItemDelegateManager<T> {
        // Duplicate types are rejected instead of overwritten.
        if (delegates.get(viewType) != null) throw IllegalArgumentException(
            ("An ItemDelegate is already registered for the viewType = " +
                    viewType + ". Already registered ItemDelegate is " + delegates.get(viewType))
        )
        delegates.put(viewType, delegate)
        return this
    }

    fun addDelegate(delegate: ItemViewDelegate<T>): ItemDelegateManager<T> {
        // The key is the current count, so on a manager filled only by addDelegate the keys run 0,
        // 1, 2 in insertion order.
        var viewType = delegates.size()
        delegates.put(viewType, delegate)
        return this
    }

    fun convert(
        holder: ViewHolder,
        item: T,
        position: Int,
        payloads: List<Any>? = null
    ) {
        val delegateCount = delegates.size()
        // Scans keys from highest to lowest, as getItemViewType does; the first match binds and
        // stops.
        for (i in delegateCount - 1 downTo 0) {
            val delegate = delegates.valueAt(i)
            if (delegate.isForViewType(item, position)) {
                // Null or empty payloads fall back to a full bind; if no delegate matches, nothing
                // is bound.
                if (payloads.isNullOrEmpty())
                    delegate.convert(holder, item, position)
                else
                    delegate.convertWithPayloads(holder, item, position, payloads)
                return
            }
        }

    }


    fun getItemViewDelegate(viewType: Int): ItemViewDelegate<T> {
        // Throws NullPointerException when no delegate is registered for viewType.
        return delegates[viewType]!!
    }

    fun getItemViewLayoutId(viewType: Int): Int {
        return getItemViewDelegate(viewType).getLayoutId()
    }

    /**
     * Counts registered delegates, not data items.
     */
    fun getItemCount() = delegates.size()

    fun indexOfDelegate(itemViewDelegate: ItemViewDelegate<T>): Int {
        return delegates.indexOfValue(itemViewDelegate)
    }


    fun removeDelegateForType(viewType: Int): ItemDelegateManager<T> {
        val indexToRemove = delegates.indexOfKey(viewType)
        if (indexToRemove >= 0) {
            delegates.removeAt(indexToRemove)
        }
        return this
    }

    fun removeDelegate(delegate: ItemViewDelegate<T>): ItemDelegateManager<T> {
        // SparseArray.indexOfValue compares by reference, and only the first matching entry is
        // removed.
        val indexToRemove = delegates.indexOfValue(delegate)
        if (indexToRemove >= 0) {
            delegates.removeAt(indexToRemove)
        }
        return this
    }
}
