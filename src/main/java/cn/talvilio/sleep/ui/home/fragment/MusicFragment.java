/*
 * Builds a two-tab pager with a meditation list and a sleep-sound list, and enlarges the title of
 * the selected tab. loadData creates the tabs by appending to titles and fragments, so it is
 * expected to run once per view. A page listener and currentPosition keep the selected title at
 * size 22 and set the one it left to 15.
 */
package cn.talvilio.sleep.ui.home.fragment;

import app.core.base.util.ext.ViewAnimationsKt;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.ui.base.BaseFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 音乐
 */
public class MusicFragment extends BaseFragment {
    @BindView(R.id.st_layout)
    public SlidingTabLayout stLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the tab whose title is enlarged; starts at 0 to match the first title that initTabs
     * enlarges.
     */
    private int currentPosition = 0;

    @Override
    public void loadData() {
        initTabs();
    }

    @Override
    public void initView() {
        ViewAnimationsKt.reportEvent("meditation");
    }

    private void initTabs() {
        titles.add("冥想");
        titles.add("助眠音");
        //fragments
        MeditationFragment meditationFragment = new MeditationFragment();
        // MusicChild2Fragment's code does not read its category, so the null reaches no use.
        MusicChild2Fragment musicChildFragment = new MusicChild2Fragment(null);
        fragments.add(meditationFragment);
        fragments.add(musicChildFragment);
        //tab
        stLayout.setViewPager(viewPager, titles.toArray(new String[0]), getActivity(), fragments);
        stLayout.getTitleView(0).setTextSize(22);
        //viewpager
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // E.g. swiping from 0 to 1 sets title 1 to 22 and title 0 to 15, then sets
                // currentPosition to 1.
                if (currentPosition != position) {
                    stLayout.getTitleView(position).setTextSize(22);
                    stLayout.getTitleView(currentPosition).setTextSize(15);
                    currentPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void selectTab(int position) {
        // A change of page triggers onPageSelected above, which resizes the titles.
        viewPager.setCurrentItem(position);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_music;
    }
}
