/*
 * Adapter for one page of the city chooser. Page p covers items 12p to 12p+11 of the whole city
 * list that all pages share. Each item is a centered TextView colored by its select flag, and a
 * tap hands the city's name to the ItemClickListener.
 */
package cn.talvilio.sleep.utils.city.indicator;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talvilio.sleep.entity.TaskBrandTabEntity;

import java.util.List;

/**
 * One page of the city chooser: the twelve cities of page {@code page}; a tap reports the name.
 */
public class GridViewAdapter extends BaseAdapter {

    private static final int PAGE_SIZE = 12;

    private final List<TaskBrandTabEntity> cities;
    private final int page;
    private final Activity activity;
    private ItemClickListener itemClickListener;

    public GridViewAdapter(List<TaskBrandTabEntity> cities, int page, Activity activity) {
        this.cities = cities;
        this.page = page;
        this.activity = activity;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // With 30 cities, page 2 shows min(12, 30 - 24) = 6 items. A page beyond the list would
        // get a negative remainder, which is clamped to 0.
        return Math.max(0, Math.min(PAGE_SIZE, cities.size() - page * PAGE_SIZE));
    }

    @Override
    public TaskBrandTabEntity getItem(int position) {
        // Positions count within the page, so position 3 on page 1 reads list index 15.
        return cities.get(page * PAGE_SIZE + position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are indexes into the whole list, so they stay unique across pages.
        return page * PAGE_SIZE + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView if there is one, otherwise builds a new one. Each bind sets
        // the text, the color and the listener again, so nothing carries over from the view's last
        // city.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        TaskBrandTabEntity city = getItem(position);
        textView.setGravity(Gravity.CENTER);
        // These 24s are pixels, not dp.
        textView.setPadding(0, 24, 0, 24);
        textView.setText(city.getName());
        // The selected city gets the accent color and every other city the plain text color.
        textView.setTextColor(city.isSelect() ? Color.parseColor("#6C5CE7") : Color.parseColor("#333333"));
        textView.setOnClickListener(v -> {
            // The field is read when the tap happens, so a listener set after the views were built
            // still gets the tap. With no listener, the tap is dropped.
            if (itemClickListener != null) {
                itemClickListener.onCityNameClick(city.getName());
            }
        });
        return textView;
    }

    public interface ItemClickListener {
        void onCityNameClick(String name);
    }
}
