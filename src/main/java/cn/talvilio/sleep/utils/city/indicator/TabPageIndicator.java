/*
 * Tab strip for a ViewPager. setViewPager listens for page changes and builds the tabs.
 * notifyDataSetChanged rebuilds them from the pager's adapter. markSelected sets the current
 * page's tab to selected and black, and the rest to gray. The tabs share the row's width equally.
 */
package cn.talvilio.sleep.utils.city.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager: tapping a tab turns the pager to it, and the tab of the
 * page that shows is marked. A page without a title gets its number.
 */
public class TabPageIndicator extends LinearLayout {

    private ViewPager viewPager;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Call this before notifyDataSetChanged, which reads viewPager without checking it for null.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Old tabs are cleared first, so the tab count always matches the adapter's current count,
        // and 0 when the pager has no adapter.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A page 0 with no title becomes tab "1". Zero width with weight 1 splits the row
            // evenly among the tabs.
            addView(createTab(i, title == null ? String.valueOf(i + 1) : title),
                    new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // No page-change event fires for the page that is already showing, so it is marked here.
        markSelected(viewPager.getCurrentItem());
    }

    @NonNull
    private TextView createTab(int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        // Each tab captures its own position, so tapping tab 2 turns the pager to page 2.
        tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
        return tab;
    }

    private void markSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because notifyDataSetChanged removes every child before adding only
            // tabs made by createTab.
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }
}
