/*
 * Builds the home screen: a looping banner of the user's collected sounds, a collapsible bottom
 * sheet with the home sections, and three timer buttons whose highlight follows a shared app-level
 * string state. loadData starts network requests. The collected-music result goes into the App's
 * music LiveData, and the observer registered in initView rebuilds the banner from it and picks a
 * default track. The same string LiveData is read by the tick listener, the observer and
 * openFunction, so all three agree on which timer function is active. Observers, the tick monitor
 * and the EventBus subscription are released in onDestroy.
 */
package cn.talvilio.sleep.ui.home.fragment;

import app.common.AppSettings;
import app.notify.EventBusHelper;
import app.notify.TimeTickMonitor;
import app.util.ColorUtils;
import app.util.StatusBarUtil;
import app.core.base.util.ext.ViewAnimationsKt;
import app.audio.player.BackgroundMusicPlayer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.network.http.client.error.ErrorMessageParser;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.talvilio.sleep.App;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.adapter.HomeBottomAdapter;
import cn.talvilio.sleep.adapter.HomeMeditationTabAdapter;
import cn.talvilio.sleep.adapter.MusicBannerAdapter;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.dialog.AlterFirstView;
import cn.talvilio.sleep.dialog.BottomMusiceDeatilsDailog;
import cn.talvilio.sleep.entity.HomeDataListData;
import cn.talvilio.sleep.entity.MessageEvent;
import cn.talvilio.sleep.entity.Music;
import cn.talvilio.sleep.entity.SrcMusicEntity;
import cn.talvilio.sleep.ui.base.BaseFragment;
import cn.talvilio.sleep.ui.home.LittleSleepActivity;
import cn.talvilio.sleep.ui.home.MainActivity;
import cn.talvilio.sleep.ui.home.SingleMindedActivity;
import cn.talvilio.sleep.ui.home.SleepActivity;
import cn.talvilio.sleep.ui.music.MeditationListActivity;
import cn.talvilio.sleep.ui.music.MeditationPlayActivity;
import cn.talvilio.sleep.ui.music.UserMusicActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lxj.xpopup.core.BasePopupView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.daldero.library.ad.AdContentData;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class HomeFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener {

    @BindView(R.id.b_music_banner)
    public Banner musicBanner;
    @BindView(R.id.view_indicator)
    public RectangleIndicator indicator;
    @BindView(R.id.tv_greeting)
    public TextView tv_greeting;
    @BindView(R.id.tv_greeting_alter)
    public TextView tv_greeting_alter;
    @BindView(R.id.tv_music_name)
    public TextView tv_music_name;
    @BindView(R.id.view_bottom_bg)
    public View viewBottomBg;
    @BindView(R.id.rl_bottom_list)
    public RecyclerView rlBottomList;

    /**
     * Header views from layout_home_bottom_adapter_header, assigned in setupHeaderAndAdapters;
     * they stay null until initView has run, and the observers and tick listener touch them.
     */
    public RelativeLayout zhuanzhuLayout, sleepLayout, littleSleepLayout;

    @BindView(R.id.iv_music)
    public ImageView iv_music;

    @BindView(R.id.iv_play)
    public ImageView iv_play;
    /**
     * Created in loadData and unregistered in onDestroy; the null check there covers a fragment
     * destroyed before loadData ran.
     */
    private TimeTickMonitor tickMonitor;
    private ObjectAnimator titleAnimator;
    /**
     * Kept as fields only so onDestroy can pass the same instances to removeObserver, because
     * observeForever is not tied to the fragment lifecycle.
     */
    private Observer<List<SrcMusicEntity>> musicListObserver;
    private Observer<String> timerStateObserver;
    private BottomSheetBehavior<RecyclerView> bottomSheetBehavior;
    private HomeBottomAdapter bottomAdapter;
    @BindView(R.id.fl_bg)
    public FrameLayout mFlBg;
    /**
     * Looked up from the header view; onResume shows it only while AppSettings reports ads as
     * shown.
     */
    public TextView tipText;

    private Handler mainHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * Three independent requests start here; nothing orders their results, so the banner, the
     * sections and any ads can arrive in any order.
     */
    @Override
    public void loadData() {
        showGuideOnce();
        // -1 means no track should be force-selected when the list arrives.
        loadCollectedMusic(-1);
        loadAds();
        // On success the response fills both the bottom-sheet sections and the category grid; a
        // failure only shows the parsed error message.
        RxHttp.postEncryptJson(
                        "api/sleep/getHomeDataList"
                ).asResponse(HomeDataListData.class)
                .to(RxLife.toMain(this))
                .subscribe(homeDataListData -> {
                    bindHomeData(homeDataListData);
                }, throwable -> {
                    showError(ErrorMessageParser.getErrorMessage(throwable));
                });

        // The listener re-applies the highlight from the stored start times, while the LiveData
        // observer in initView only reacts to state changes.
        tickMonitor = new TimeTickMonitor(activity);
        tickMonitor.register(new TimeTickMonitor.TickListener() {
            @Override
            public void onTick() {
                // Runs on every tick, so the highlight follows the stored times without needing a
                // new LiveData value.
                if (!TextUtils.isEmpty(App.getInstance().getTextLiveData().getValue())) {
                    String value = App.getInstance().getTextLiveData().getValue();
                    if (value.equals("big_sleepping")) {
                        updateBigSleepButton();
                    } else if (value.equals("little_sleepping")) {
                        updateLittleSleep();
                    } else if (value.equals("signle_minding")) {
                        updateSingleMind();
                    } else if (value.equals("signle_minding_over")) {
                        sleepLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8);
                        zhuanzhuLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8);
                        littleSleepLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8);
                    }
                }
            }
        });
    }

    /**
     * Ads are requested only for users with ads enabled and no valid VIP; request errors are
     * dropped without any UI change.
     */
    private void loadAds() {
        if (UserModeConfig.getInstance().isShowAd()
                && !UserModeConfig.getInstance().isVipIsValid()) {

            RxHttp.postEncryptJson("api/ad/view/home")
                    .asResponseList(AdContentData.class)
                    .to(RxLife.toMain(this))
                    .subscribe(this::showAds, throwable -> {
                    });
        }
    }

    private void showAds(List list) throws Throwable {
        showAdList(list);
    }

    /**
     * Highlights the sleep button when the stored start time lies before now (elapsed > 0) and
     * clears it when the start is now or later. For example, a start 60000 ms ago gives elapsed
     * 60000 and the highlight stays on.
     */
    private void updateBigSleepButton() {
        long startTime = SPUtils.getInstance().getLong("power_state_for_startTime");
        long currentMill = System.currentTimeMillis();
        long elapsed = currentMill - startTime;

        if (elapsed > 0) {
            setButtonBackground(sleepLayout, true);
        } else {
            setButtonBackground(sleepLayout, false);
        }
    }

    /**
     * Same rule as updateBigSleepButton, using the focus start key and the zhuanzhuLayout button.
     */
    private void updateSingleMind() {
        long startTime = SPUtils.getInstance().getLong("power_state_for_minding_start");
        long currentMill = System.currentTimeMillis();
        long elapsed = currentMill - startTime;

        if (elapsed > 0) {
            setButtonBackground(zhuanzhuLayout, true);
        } else {
            setButtonBackground(zhuanzhuLayout, false);
        }
    }

    /**
     * Same rule again, using the short-nap start key and the littleSleepLayout button.
     */
    private void updateLittleSleep() {
        long startTime = SPUtils.getInstance().getLong("power_state_for_three_little_start");
        long currentMill = System.currentTimeMillis();
        long elapsed = currentMill - startTime;

        if (elapsed > 0) {
            setButtonBackground(littleSleepLayout, true);
        } else {
            setButtonBackground(littleSleepLayout, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // The header must be inflated before the observers below are added, because observeForever
        // delivers an existing value at once and both observers use the header views and the
        // adapters.
        ViewAnimationsKt.reportEvent("home");
        iv_music.setOnClickListener(this);
        setupBanner();
        setupBottomSheet();
        setupHeaderAndAdapters();

        App.getInstance().getMusicListLiveData().observeForever(musicListObserver = new Observer<List<SrcMusicEntity>>() {
            @Override
            public void onChanged(List<SrcMusicEntity> srcMusicEntities) {
                setupMusicList(srcMusicEntities);
            }
        });

        // Uses observeForever, so it reacts even while the fragment is hidden or paused; both
        // observers are removed in onDestroy (initView runs once per instance). The value
        // must not be null because equals is called on it. Any value other than the three active
        // states, "signle_minding_over" included, plays the notification sound and clears every
        // highlight.
        App.getInstance().getTextLiveData().observeForever(timerStateObserver = new Observer<String>() {
            @Override
            public void onChanged(String value) {

                if (value.equals("signle_minding")) {
                    zhuanzhuLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8_stoken);
                    sleepLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8);
                    littleSleepLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8);
                } else if (value.equals("big_sleepping")) {
                    sleepLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8_stoken);
                    zhuanzhuLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8);
                    littleSleepLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8);
                } else if (value.equals("little_sleepping")) {
                    littleSleepLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8_stoken);
                    sleepLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8);
                    zhuanzhuLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8);
                } else {
                    Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    Ringtone r = RingtoneManager.getRingtone(App.getInstance(), notification);
                    r.play();
                    sleepLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8);
                    zhuanzhuLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8);
                    littleSleepLayout.setBackgroundResource(R.drawable.shape_corner_whritetr_8);
                }

            }
        });
    }

    private void setupBottomSheet() {
        // Collapsed at a 150 dp peek height and not hideable, so part of the list always stays on
        // screen.
        bottomSheetBehavior = BottomSheetBehavior.from(rlBottomList);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setPeekHeight(AutoSizeUtils.dp2px(getActivity(), 150));
        bottomSheetBehavior.setHideable(false);

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            // slideOffset runs from 0 when collapsed to 1 when expanded, so the tinted background
            // fades in as the sheet is pulled up.
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                mFlBg.setAlpha(slideOffset);
            }
        });
    }

    /**
     * Creates the bottom-sheet adapter and its header, which holds the three timer buttons and the
     * category grid. It also wires the click handlers that route to other screens.
     */
    private void setupHeaderAndAdapters() {
        bottomAdapter = new HomeBottomAdapter(HomeFragment.this);
        if (bottomAdapter.getHeaderLayoutCount() == 0) {
            View headerView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.layout_home_bottom_adapter_header, null);

            zhuanzhuLayout = headerView.findViewById(R.id.rl_zhuanzhu);
            tipText = headerView.findViewById(R.id.tv_tip);
            sleepLayout = headerView.findViewById(R.id.rl_sleep);
            littleSleepLayout = headerView.findViewById(R.id.rl_little_sleep);
            zhuanzhuLayout.setOnClickListener(this);
            sleepLayout.setOnClickListener(this);
            littleSleepLayout.setOnClickListener(this);

            meditationAdapter = new HomeMeditationTabAdapter();
            RecyclerView rlvMeditation = headerView.findViewById(R.id.rlv_meditation);
            rlvMeditation.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            rlvMeditation.setAdapter(meditationAdapter);

            // Entries from the server have resId 0 and open their category list; only the locally
            // appended entries carry an icon resource.
            meditationAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int pos) {
                    HomeDataListData data = meditationAdapter.getData().get(pos);
                    if (data.getResId() == 0) {
                        MeditationListActivity.Companion.start(getActivity(), data);
                    } else {
                        // The switch uses absolute grid positions 4 to 7, so it matches the four
                        // appended entries only when the server sent exactly four categories; any
                        // other position falls through with no action. Positions 4 and 6 both open
                        // the sleep tab, and 7 behaves like tapping the sleep button.
                        switch (pos) {
                            case 4: {
                                MainActivity mainActivity = (MainActivity) getActivity();
                                mainActivity.openSleepTab();
                                break;
                            }
                            case 5:
                                UserMusicActivity.startUserMusic(activity);
                                break;
                            case 6:
                                MainActivity mainActivity = (MainActivity) getActivity();
                                mainActivity.openSleepTab();
                                break;
                            case 7:
                                openFunction(1);
                                break;
                        }
                    }
                }
            });
            bottomAdapter.setHeaderView(headerView);
        }
        // Position 0 opens the sleep tab in MainActivity; any other position looks up its section
        // in bottomAdapter's data and opens that section's list.
        bottomAdapter.addChildClickViewIds(R.id.tv_item_more);
        bottomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_item_more) {
                if (position == 0) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.openSleepTab();
                } else {
                    HomeDataListData data = bottomAdapter.getData().get(position);
                    MeditationListActivity.Companion.start(ActivityUtils.getTopActivity(), data);
                }
            }
        });

        rlBottomList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlBottomList.setAdapter(bottomAdapter);
    }

    /**
     * Paired by index with categoryIcons, so the two arrays must stay the same length and order.
     */
    private String[] categoryNames = new String[]{"声音社区", "我的声音", "精选白噪音", "睡眠记录"};
    private int[] categoryIcons = new int[]{R.mipmap.icon_home_grop, R.mipmap.icon_home_my_music, R.mipmap.icon_home_white_noise, R.mipmap.icon_home_history};

    /**
     * Splits one response into two bottom-sheet sections, first the music part and then the course
     * part with its id, part and play count. It then extends the server's category list with the
     * four fixed local entries.
     */
    private void bindHomeData(HomeDataListData homeDataListData) throws Throwable {
        List<HomeDataListData> listData = new ArrayList();
        HomeDataListData musicSection = new HomeDataListData();
        musicSection.setMusicList(homeDataListData.getMusicList());
        musicSection.setIntro(homeDataListData.getMuseIntro());
        musicSection.setName(homeDataListData.getMuseName());
        listData.add(musicSection);

        HomeDataListData courseSection = new HomeDataListData();
        courseSection.setId(homeDataListData.getVoiceId());
        courseSection.setMusicList(homeDataListData.getCourseList());
        courseSection.setIntro(homeDataListData.getVoiceIntro());
        courseSection.setName(homeDataListData.getVoiceName());
        courseSection.setPart(homeDataListData.getPart());
        courseSection.setPlayCount(homeDataListData.getPlayCount());
        listData.add(courseSection);
        bottomAdapter.setNewInstance(listData);

        // The fixed entries are appended to the list returned by getCategoryList, so that list
        // must be non-null and mutable; with three server categories, for example, the local
        // entries land at grid positions 3 to 6.
        List<HomeDataListData> categories = homeDataListData.getCategoryList();
        for (int i = 0; i < categoryNames.length; i++) {
            HomeDataListData d = new HomeDataListData();
            d.setResId(categoryIcons[i]);
            d.setName(categoryNames[i]);
            categories.add(d);
        }
        meditationAdapter.setNewInstance(categories);
    }

    /**
     * Starts with an empty list; the real data comes from setupMusicList. Auto-loop is off, so
     * pages change only when the user swipes or the code selects one.
     */
    private void setupBanner() {
        musicBanner.setAdapter(new MusicBannerAdapter(new ArrayList(), true), true)
                .isAutoLoop(false)
                .setStartPosition(0)
                .setIndicator(indicator, false)
                .addBannerLifecycleObserver(this);
    }


    /**
     * SharedPreferences key holding a JSON object that maps a music id string to its local play
     * count.
     */
    private static final String CACHE_PLAY_COUNT_KEY = "play_count_cache";

    /**
     * Reads the JSON map, adds one to the id's count and writes the whole map back. Stored
     * {"12":3} with id "12" becomes {"12":4}; an unknown id is added with count 1, and a missing
     * entry starts from an empty map.
     */
    private void recordPlayCount(String musicId) {
        int count;
        Map<String, Object> cache = new HashMap<>();
        String countValue = SPUtils.getInstance().getString(CACHE_PLAY_COUNT_KEY, "");
        if (TextUtils.isEmpty(countValue)) {
            cache = new HashMap<>();
        } else {
            cache = GsonUtils.fromJson(countValue, new TypeToken<Map<String, Integer>>() {
            }.getType());
        }

        if (cache.containsKey(musicId)) {
            count = (int) cache.get(musicId);
            cache.put(musicId, count + 1);
        } else {
            cache.put(musicId, 1);
        }

        String json = GsonUtils.toJson(cache, cache.getClass());
        SPUtils.getInstance().put(CACHE_PLAY_COUNT_KEY, json);
    }

    /**
     * Stops any current playback first, so only one URL plays through the shared player at a time.
     */
    private void playMusic(String url) {
        if (BackgroundMusicPlayer.getInstance().isPlaying()) {
            BackgroundMusicPlayer.getInstance().stop();
        }
        BackgroundMusicPlayer.getInstance().play(url);
    }

    /**
     * Picks the banner page to show when the list arrives. A pending or already selected track
     * wins; otherwise it takes the first track whose type matches the current time slot, falling
     * back to index 0. An empty list does nothing.
     */
    private void playDefault(List<SrcMusicEntity> musicList) {
        int type = currentTimeSlot();
        if (musicList.size() > 0) {
            // Calling this can mark an entity selected and clear pendingMusicId, so it must run
            // before findSelectedIndex looks for the selected flag.
            SrcMusicEntity entity = findSelectedEntity(musicList);
            if (entity != null) {
                int index = findSelectedIndex(musicList);
                SrcMusicEntity se = musicList.get(index);
                recordPlayCount(se.getId() + "");
                updatePalette(se);
                // index + 1 is passed to match the page offset of the looping adapter set up in
                // setupBanner.
                musicBanner.setCurrentItem(index + 1);
            } else {
                // Example: at 14:00 the slot is 2, so with track types [3, 2, 1] index 1 is chosen
                // and marked selected.
                int index = indexOfType(musicList, type);
                SrcMusicEntity se = musicList.get(index);
                se.setSelect(true);
                updatePalette(se);
                recordPlayCount(se.getId() + "");
                musicBanner.setCurrentItem(index + 1);
            }
        }
    }

    /**
     * Track id to select after the next collected-music load; -1 means none. It is set in
     * loadCollectedMusic and consumed by findSelectedEntity.
     */
    private int pendingMusicId = -1;

    /**
     * The result goes to the shared LiveData instead of the banner directly, so the observer from
     * initView does the rebuild; request errors leave the current list unchanged.
     */
    private void loadCollectedMusic(int musicId) {
        pendingMusicId = musicId;
        RxHttp.postEncryptJson("api/sleep/getUserCollectMusicList")
                .asResponseList(SrcMusicEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(srcMusicEntities -> {
                    App.getInstance().getMusicListLiveData().setValue(srcMusicEntities);
                }, throwable -> {
                    throwable.getMessage();
                });
    }

    /**
     * Runs on every new music list. It refreshes the greeting, replaces the banner data, attaches
     * the page and click handlers bound to this list, and then selects the default page.
     */
    private void setupMusicList(List<SrcMusicEntity> musicList) {

        updateGreeting();

        musicBanner.setDatas(musicList)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    // Selecting a page retints the background, restarts playback with that track's
                    // URL, counts a play and flashes the track name; the play icon is hidden
                    // because playback is active.
                    @Override
                    public void onPageSelected(int position) {
                        SrcMusicEntity e = musicList.get(position);
                        updatePalette(e);
                        if (BackgroundMusicPlayer.getInstance().isPlaying()) {
                            BackgroundMusicPlayer.getInstance().stop();
                        }
                        iv_play.setVisibility(View.GONE);
                        if (musicList.size() > position) {
                            recordPlayCount(musicList.get(position).getId() + "");
                            playMusic(musicList.get(position).getMusic().getUrl());
                            showMusicNameAnimated(musicList.get(position).getMusic().getName());

                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    // Tapping acts as a toggle: if something is playing it stops and the play icon
                    // shows; otherwise the tapped track starts and its name is flashed.
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (BackgroundMusicPlayer.getInstance().isPlaying()) {
                            BackgroundMusicPlayer.getInstance().stop();
                            iv_play.setVisibility(View.VISIBLE);
                            tv_music_name.setVisibility(View.GONE);
                        } else {
                            if (musicList.size() > position) {
                                SrcMusicEntity item = musicList.get(position);
                                recordPlayCount(item.getId() + "");
                                playMusic(item.getMusic().getUrl());
                                iv_play.setVisibility(View.GONE);
                                showMusicNameAnimated(item.getMusic().getName());
                            }
                        }
                    }
                }).start();
        playDefault(musicList);
    }

    /**
     * Shows the name fully opaque, waits 2000 ms and then fades it to 0 over 2000 ms before hiding
     * it. Cancelling a running fade also triggers its end callback, which hides the view, so alpha
     * and visibility are reset after the cancel.
     */
    private void showMusicNameAnimated(String name) {
        if (titleAnimator != null && titleAnimator.isRunning()) {
            titleAnimator.cancel();
        }

        tv_music_name.setAlpha(1f);
        tv_music_name.setVisibility(View.VISIBLE);
        tv_music_name.setText(name);
        titleAnimator = ObjectAnimator.ofFloat(tv_music_name, "alpha", 1f, 0f);
        titleAnimator.setStartDelay(2000);
        titleAnimator.setDuration(2000);
        titleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                tv_music_name.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        titleAnimator.start();
    }

    private HomeMeditationTabAdapter meditationAdapter;

    /**
     * Walks the list once; for each entity it first checks the pending id, compared against the
     * nested music id, then the existing selected flag. An earlier selected entity therefore wins
     * over a later pending match, and in that case the pending id stays set for the next load.
     */
    private SrcMusicEntity findSelectedEntity(List<SrcMusicEntity> musicList) {
        SrcMusicEntity entity = null;
        for (SrcMusicEntity e : musicList) {
            // A pending match marks the entity selected and clears the pending id, so it applies
            // only once.
            if (pendingMusicId != -1 && e.getMusic().getId() == pendingMusicId) {
                e.setSelect(true);
                pendingMusicId = -1;
                entity = e;
                break;
            }
            if (e.isSelect()) {
                entity = e;
                break;
            }
        }
        return entity;
    }

    /**
     * Returns the first selected index, or 0 when none is selected.
     */
    private int findSelectedIndex(List<SrcMusicEntity> musicList) {
        int index = 0;
        for (int i = 0; i < musicList.size(); i++) {
            if (musicList.get(i).isSelect()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Returns the first index whose music type equals the given slot, or 0 when no type matches.
     */
    private int indexOfType(List<SrcMusicEntity> musicList, int type) {
        int index = 0;
        for (int i = 0; i < musicList.size(); i++) {
            if (musicList.get(i).getMusic().getType() == type) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Like indexOfType but returns the entity itself, or null when no type matches.
     */
    private SrcMusicEntity findEntityByType(List<SrcMusicEntity> musicList, int type) {
        SrcMusicEntity entity = null;
        for (SrcMusicEntity e : musicList) {
            if (e.getMusic().getType() == type) {
                entity = e;
                break;
            }
        }
        return entity;
    }

    /**
     * Loads the track's large image as a bitmap and derives a colour from it asynchronously. The
     * colour is applied to the bottom background and, with alpha value 240, to the sheet
     * background.
     */
    private void updatePalette(SrcMusicEntity entity) {
        Glide.with(getActivity())
                .asBitmap()
                .load(entity.getMusic().getBigImagePath())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                                // The muted swatch is preferred, then the dark vibrant one; if the
                                // image yields neither, the previous colours stay.
                                Palette.Swatch swatch = null;
                                if (palette.getMutedSwatch() != null) {
                                    swatch = palette.getMutedSwatch();
                                } else if (palette.getDarkVibrantSwatch() != null) {
                                    swatch = palette.getDarkVibrantSwatch();
                                }
                                if (swatch != null) {
                                    viewBottomBg.setBackgroundColor(swatch.getRgb());
                                    mFlBg.setBackgroundColor(ColorUtils.withAlpha(swatch.getRgb(), 240));
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    /**
     * Maps the hour of day to a slot: 5 to 12 gives 1, 13 to 18 gives 2, and 19 to 23 or 0 to 4
     * gives 3. For example, hour 18 gives 2 and hour 4 gives 3.
     */
    private int currentTimeSlot() {
        Calendar calendar = Calendar.getInstance();

        // 获取小时（24 小时制）
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour > 4 && hour <= 18) {
            if (hour > 12) {
                // 下午 1 点到晚上 6 点
                return 2;
            } else {
                // 早上 5 点到中午 12 点
                return 1;
            }
        } else {
            // 晚上 7 点到第二天早上 4 点
            return 3;
        }

    }

    /**
     * Sets the greeting for the current slot. The second line is replaced only when the user-mode
     * config has non-empty text for that slot, so otherwise it keeps its earlier text.
     */
    private void updateGreeting() {
        int type = currentTimeSlot();
        if (1 == type) {
            tv_greeting.setText("早上好~");
            if (!TextUtils.isEmpty(UserModeConfig.getInstance().getIsShowMorning())) {
                tv_greeting_alter.setText(UserModeConfig.getInstance().getIsShowMorning());
            }
        } else if (2 == type) {
            tv_greeting.setText("下午好~");
            if (!TextUtils.isEmpty(UserModeConfig.getInstance().getIsShowAfternoon())) {
                tv_greeting_alter.setText(UserModeConfig.getInstance().getIsShowAfternoon());
            }
        } else if (3 == type) {
            tv_greeting.setText("晚上好~");
            if (!TextUtils.isEmpty(UserModeConfig.getInstance().getIsShowEvening())) {
                tv_greeting_alter.setText(UserModeConfig.getInstance().getIsShowEvening());
            }
        }
    }

    /**
     * A new AdManagerHolder is created for each call and given the whole list.
     */
    private void showAdList(List<AdContentData> adContentList) {
        AdManagerHolder adManagerHolder = new AdManagerHolder();
        adManagerHolder.loadAdAndShow(adContentList);
    }


    /**
     * Handles taps on Music items. Course items report an event with their category id and open
     * the player, directly if free or only when isVipAccessible(true) allows it. Other items open
     * the detail popup.
     */
    @Override
    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int i) {
        Music item = (Music) baseQuickAdapter.getData().get(i);
        if (item.getIsCourse()) {
            ViewAnimationsKt.reportEvent("meditation_" + item.getCategoryId());
            if (item.getIsFree()) {
                MeditationPlayActivity.Companion.start(getActivity(), item);
            } else {
                if (ViewAnimationsKt.isVipAccessible(true)) {
                    MeditationPlayActivity.Companion.start(getActivity(), item);
                }
            }
        } else {
            showMusicDetail(item);
        }
    }

    private void setButtonBackground(View view, boolean isOn) {
        if (isOn) {
            view.setBackgroundResource(R.drawable.shape_corner_whritetr_8_stoken);
        } else {
            view.setBackgroundResource(R.drawable.shape_corner_whritetr_8);
        }
    }

    /**
     * Opens a bottom popup for the item. Its collect callback posts the id and then reloads the
     * collected list with that id pending, so the newly collected track is selected in the banner.
     */
    private void showMusicDetail(Music item) {
        new XPopup.Builder(getActivity())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        // Resumes background playback on show only if nothing is playing and the
                        // play icon is hidden; a visible icon means the user stopped playback from
                        // the banner, so it stays stopped.
                        if (!BackgroundMusicPlayer.getInstance().isPlaying()) {
                            if (iv_play.getVisibility() == View.GONE) {
                                BackgroundMusicPlayer.getInstance().resume();
                            }
                        }
                    }
                })
                .asCustom(new BottomMusiceDeatilsDailog(getActivity(), item, new BottomMusiceDeatilsDailog.MusicCallback() {
                    @Override
                    public void onCollectRequired() {
                        RxHttp.postEncryptJson("api/sleep/addUserCollect")
                                .add("musicId", item.getId())
                                .asResponse(String.class)
                                .to(RxLife.toMain(getActivity()))
                                .subscribe(s -> onAddCollectSuccess(item, s), throwable -> {
                                });
                    }

                    private void onAddCollectSuccess(Music item, String s) throws Throwable {
                        HomeFragment.this.loadCollectedMusic(item.getId());
                    }
                }))
                .show();
    }

    /**
     * The three header buttons map to function positions 0 (zhuanzhuLayout), 1 (sleep) and 2
     * (short nap); openFunction decides whether the screen may open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_music:
                UserMusicActivity.startUserMusic(activity);
                break;
            case R.id.rl_sleep:
                openFunction(1);
                break;
            case R.id.rl_zhuanzhu:
                openFunction(0);
                break;
            case R.id.rl_little_sleep:
                openFunction(2);
                break;
        }
    }

    /**
     * While a function is active, only its own button opens its screen and the other two show a
     * toast. For example, with "big_sleepping", position 1 opens SleepActivity and position 0
     * shows the sleep-in-use toast. With "signle_minding_over" or an empty value any button opens
     * its screen, and any other non-empty value does nothing.
     */
    private void openFunction(int position) {
        String value = App.getInstance().getTextLiveData().getValue();
        if (!TextUtils.isEmpty(value)) {
            if (value.equals("signle_minding")) {
                if (position == 0) {
                    SingleMindedActivity.start(activity);
                } else {
                    ToastUtils.showShort("专注功能正在使用");
                }

            } else if (value.equals("big_sleepping")) {
                if (position == 1) {
                    SleepActivity.start(activity);
                } else {
                    ToastUtils.showShort("睡眠功能正在使用");
                }

            } else if (value.equals("little_sleepping")) {
                if (position == 2) {
                    LittleSleepActivity.start(activity);
                } else {
                    ToastUtils.showShort("小憩功能正在使用");
                }

            } else if (value.equals("signle_minding_over")) {
                if (position == 0) {
                    SingleMindedActivity.start(activity);
                } else if (position == 1) {
                    SleepActivity.start(activity);
                } else if (position == 2) {
                    LittleSleepActivity.start(activity);
                }
            }

        } else {
            if (position == 0) {
                SingleMindedActivity.start(activity);
            } else if (position == 1) {
                SleepActivity.start(activity);
            } else if (position == 2) {
                LittleSleepActivity.start(activity);
            }
        }

    }


    /**
     * The marker is written before the popup is shown, so the guide appears only on the first load
     * even if the popup is dismissed at once.
     */
    private void showGuideOnce() {
        String value = SPUtils.getInstance().getString("first_show_guide", "");
        if (TextUtils.isEmpty(value)) {
            SPUtils.getInstance().put("first_show_guide", "aa");
            new XPopup.Builder(activity).asCustom(new AlterFirstView(activity)).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than onCreateView keeps the subscription across view
        // recreation.
        EventBusHelper.INSTANCE.register(this);
    }

    @Override
    public void onDestroy() {
        if (tickMonitor != null) {
            tickMonitor.unregister();
        }
        App.getInstance().getMusicListLiveData().removeObserver(musicListObserver);
        App.getInstance().getTextLiveData().removeObserver(timerStateObserver);
        // Paired with the register in onCreate, so events still arrive after the view is recreated.
        EventBusHelper.INSTANCE.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setActivityDarkMode(activity, false, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setActivityDarkMode(activity, false, true);
        // tipText comes from the header inflated in initView, so this relies on initView running
        // before the first resume.
        tipText.setVisibility(AppSettings.INSTANCE.isAdsShow() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent msg) {
        // Event id 10001 carries a music id; the collected list is reloaded with that id pending
        // so it becomes the selected banner page.
        if (msg.getId() == 10001) {
            loadCollectedMusic((int) msg.getMsg());
        }
    }
}
