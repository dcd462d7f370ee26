/*
 * Centered popup that lets the user pick one TaskBrandTabEntity from a list laid out as pages of
 * grids inside a ViewPager, with a tab indicator bound to the pager. The constructor stores the
 * list, the preselected index and the listener. onCreate marks only the preselected entry, builds
 * one three-column GridView per block of 12 entries and hands them to the pager adapter. A tapped
 * grid item comes back by name through onCityNameClick, which maps it to its list index, reports
 * that index to the listener and closes the popup. The close view also dismisses it.
 */
package cn.talvilio.sleep.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.entity.TaskBrandTabEntity;
import cn.talvilio.sleep.utils.city.indicator.GridViewAdapter;
import cn.talvilio.sleep.utils.city.indicator.TabPageIndicator;
import cn.talvilio.sleep.utils.city.indicator.ViewPagerAdapter;

import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CityChooseView extends CenterPopupView implements GridViewAdapter.ItemClickListener {

    private TabPageIndicator tabIndicator;
    private ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;
    private List<TaskBrandTabEntity> cities;
    /**
     * Read when a name is clicked, so a listener set later through setConfirmListener replaces
     * this one for all later clicks.
     */
    private CityChooseListener confirmListener;
    private TextView closeView;
    private int selectedIndex = 0;
    /**
     * Filled in onCreate with one GridView per page and then handed to the pager adapter.
     */
    private List<GridView> gridViews = new ArrayList<>();
    private Activity activity;


    public CityChooseView(@NonNull Activity context, List<TaskBrandTabEntity> cities, int selectedIndex, CityChooseListener confirmListener) {
        super(context);
        this.selectedIndex = selectedIndex;
        this.cities = cities;
        this.confirmListener = confirmListener;
        activity = context;
    }

    /**
     * Finds the clicked entry by comparing names, so the name must not be null. The loop does not
     * stop at a match, so if several entries share the name the listener is called once per match.
     */
    @Override
    public void onCityNameClick(String name) {
        for (int i = 0; i < cities.size(); i++) {
            if (name.equals(cities.get(i).getName())) {
                if (confirmListener != null) {
                    confirmListener.onCitySelected(i);
                }
                dismiss();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeView = findViewById(R.id.tv_close);
        // Resets every entry's select flag so only selectedIndex is marked. An index outside
        // 0..size-1 leaves no entry marked.
        for (int i = 0; i < cities.size(); i++) {
            if(i==selectedIndex){
                cities.get(selectedIndex).setSelect(true);
            }else{
                cities.get(i).setSelect(false);
            }
        }
        viewPager = findViewById(R.id.view_pager);
        tabIndicator = findViewById(R.id.tab_indicator);
        pagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        tabIndicator.setVisibility(View.VISIBLE);
        tabIndicator.setViewPager(viewPager);
        // Number of pages of 12, rounded up. For example, 25 entries give 25 % 12 = 1, so 25 / 12
        // + 1 = 3 pages. 24 entries give exactly 2 pages, and an empty list gives 0.
        int count = cities.size() % 12 == 0 ? cities.size() / 12 : cities.size() / 12 + 1;

        for (int j = 0; j < count; j++) {
            GridView gridView = new GridView(activity);
            // Each adapter gets the full list plus its page index j, and reports clicks back to
            // this popup.
            GridViewAdapter adapter = new GridViewAdapter(cities, j, activity);
            adapter.setItemClickListener(this);
            gridView.setNumColumns(3);


            gridView.setAdapter(adapter);
            gridViews.add(gridView);
        }
        //将GridView添加到ViewPagerAdapter
        pagerAdapter.setGridViews(gridViews);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getMaxWidth() {
        // Caps the width at 345 dp, converted to pixels for the current screen by AutoSizeUtils.
        return AutoSizeUtils.dp2px(activity, 345);
    }


    public void setConfirmListener(CityChooseListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Receives the position of the chosen entry in the list passed to the constructor.
     */
    public interface CityChooseListener {
        void onCitySelected(int chooseIndex);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_city_choose;
    }
}
