/*
 * Checks that when several delegates match an item, the delegate whose layout the manager reports
 * is also the one convert calls. Both test delegates match every item and add their layout id to
 * one shared list, so the list shows which delegate bound.
 */
package app.ui.adapter

import android.view.View
import com.lxj.easyadapter.ViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A list with several item kinds: an item is bound by the delegate whose layout it was given. */
@RunWith(RobolectricTestRunner::class)
class ItemDelegateManagerTest {
    private class Delegate(val layout: Int, val bound: MutableList<Int>) : ItemViewDelegate<String> {
        override fun getLayoutId() = layout
        override fun isForViewType(item: String, position: Int) = true
        override fun convert(holder: ViewHolder, item: String, position: Int) {
            bound.add(layout)
        }
    }

    @Test
    fun anItemTwoDelegatesMatchIsBoundByTheOneWhoseLayoutItGets() {
        val bound = mutableListOf<Int>()
        // Two delegates that both match: the test pins that the manager's choice between them
        // stays the same from view type to binding.
        val manager = ItemDelegateManager<String>().addDelegate(Delegate(1, bound)).addDelegate(Delegate(2, bound))
        val layout = manager.getItemViewLayoutId(manager.getItemViewType("item", 0))

        // A bare View is enough, because neither delegate touches the holder's views.
        manager.convert(ViewHolder(View(RuntimeEnvironment.getApplication())), "item", 0)

        // Exactly one delegate bound, and it is the one whose layout was returned.
        assertEquals(listOf(layout), bound)
    }
}
