/*
 * Hosts three fragments in one frame container, switching among them with hide/show transactions,
 * and recolors the bottom tab bar to match the selected tab. initData relies on initView having
 * already bound the tab views and fragment manager. initData then starts a repeating 30-second
 * ad-log upload timer and shows the home tab. A login observer stays registered on the event bus,
 * independent of lifecycle; it turns each login payload into the user mode config, a request
 * header and stored preferences. onDestroy removes that observer, cancels the timer and stops
 * background music.
 */
package cn.talvilio.sleep.ui.home;

import app.util.ObjectUtils;
import app.audio.player.BackgroundMusicPlayer;
import app.util.SharedPrefsHelper;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;
import app.net.api.user.HttpClientManager;
import com.shared.user.info.store.UserInfoSaver;
import com.google.gson.reflect.TypeToken;

import rxhttp.wrapper.param.RxHttp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import cn.talvilio.sleep.App;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.entity.LoginByUserTokenEntity;
import cn.talvilio.sleep.ui.base.BaseActivity;
import cn.talvilio.sleep.ui.base.BaseFragment;
import cn.talvilio.sleep.ui.home.fragment.CenterFragment;
import cn.talvilio.sleep.ui.home.fragment.HomeFragment;
import cn.talvilio.sleep.ui.home.fragment.MusicFragment;

import com.umeng.analytics.MobclickAgent;
import com.daldero.library.ad.AdLogData;
import com.daldero.library.ad.api.AdLogUtils;
import com.daldero.module.user.data.LoginEventData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements View.OnClickListener, BaseFragment.OnFragmentInteractionListener {

    /**
     * The tag constants are both the switch keys in switchTab and the values held in currentTab,
     * so the click handlers can skip reselecting the tab already shown.
     */
    public static final String TAG_HOME = "home_home";
    public static final String TAG_SLEEP = "home_sleep";
    public static final int SLEEP_TAB_INDEX = 2;
    public static final String TAG_MINE = "home_mine";

    private LinearLayout homeTab;
    private ImageView homeIcon;
    private TextView homeText;
    private TextView sleepText;
    private LinearLayout mineTab;
    private ImageView mineIcon;
    private TextView mineText;
    private LinearLayout sleepTab;
    private ImageView sleepIcon;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private String currentTab;//当前展示的fragment
    private HomeFragment homeFragment;
    private MusicFragment musicFragment;
    private CenterFragment centerFragment;
    private CountDownTimer countDownTimer;

    // Uploads the collected ad logs every 30 seconds and restarts itself
    private void startAdTimer() {
        // Runs for 30 000 ms with 1 000 ms ticks; onTick does nothing, so only the finish callback
        // matters.
        countDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Calling start again on the same timer resets it to the full 30 s, so uploads
                // repeat every 30 s until onDestroy cancels it.
                countDownTimer.start();
                uploadAdLogs(AdLogUtils.INSTANCE.getAdLogJson());
            }
        }.start();
    }

    public static void startMainActivity(Activity activity) {
        // Builds the launch options from the fade-in and fade-out animations so the screen change
        // is animated.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.anim_fade_in, R.anim.anim_fade_out);
        Intent intent = new Intent(activity, MainActivity.class);
        ContextCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // The timer starts before the first tab is shown, and checkLogin runs before it.
        startAdTimer();
        checkLogin();
        selectHomeTab(TAG_HOME);
    }

    private void switchTab(String tag) {
        // currentTab changes before the transaction commits, so the guards in onClick and
        // openSleepTab see the new tab at once.
        currentTab = tag;
        transaction = fragmentManager.beginTransaction();
        // Everything is hidden first, so after commit only the fragment for the requested tag is
        // visible; an unknown tag hides all of them and shows nothing.
        hideAllFragments(transaction);
        switch (tag) {

            case TAG_HOME:
                // Each fragment is created and added only on its first visit; later visits just
                // show the existing instance, keeping its state.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.mFrameLayout, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case TAG_SLEEP:
                if (musicFragment == null) {
                    musicFragment = new MusicFragment();
                    transaction.add(R.id.mFrameLayout, musicFragment);
                } else {
                    transaction.show(musicFragment);
                }
                break;
            case TAG_MINE:
                if (centerFragment == null) {
                    centerFragment = new CenterFragment();
                    transaction.add(R.id.mFrameLayout, centerFragment);
                } else {
                    transaction.show(centerFragment);
                }
                break;
        }
        // Allows committing after the activity state is saved without throwing, at the cost of the
        // change possibly being lost on restore; the transaction is applied asynchronously.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Fragments never created are still null and are skipped.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }

        if (centerFragment != null) {
            transaction.hide(centerFragment);
        }
        if (musicFragment != null) {
            transaction.hide(musicFragment);

        }

    }

    /**
     * Styles the bar with home highlighted, then shows whatever fragment the given tag names.
     */
    public void selectHomeTab(String tag) {
        homeIcon.setImageResource(R.mipmap.icon_home_white);
        sleepIcon.setImageResource(R.mipmap.icon_sleep_gray);
        mineIcon.setImageResource(R.mipmap.icon_my_gray);
        homeText.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
        sleepText.setTextColor(Color.parseColor("#B6B6B6"));
        mineText.setTextColor(Color.parseColor("#B6B6B6"));
        switchTab(tag);
    }

    /**
     * Same pattern as selectHomeTab with the sleep tab highlighted in dark gray and the others in
     * light gray.
     */
    public void selectSleepTab(String tag) {
        homeIcon.setImageResource(R.mipmap.icon_home_gray);
        sleepIcon.setImageResource(R.mipmap.icon_sleep_black);
        mineIcon.setImageResource(R.mipmap.icon_my_gray);
        homeText.setTextColor(Color.parseColor("#B6B6B6"));
        sleepText.setTextColor(Color.parseColor("#262626"));
        mineText.setTextColor(Color.parseColor("#B6B6B6"));
        switchTab(tag);
    }

    /**
     * Same pattern with the mine tab highlighted.
     */
    public void selectMineTab(String tag) {
        homeIcon.setImageResource(R.mipmap.icon_home_gray);
        sleepIcon.setImageResource(R.mipmap.icon_sleep_gray);
        mineIcon.setImageResource(R.mipmap.icon_my_black);
        homeText.setTextColor(Color.parseColor("#B6B6B6"));
        mineText.setTextColor(Color.parseColor("#262626"));
        sleepText.setTextColor(Color.parseColor("#B6B6B6"));
        switchTab(tag);
    }

    /**
     * Used to jump straight to the sleep tab's inner tab at index 1; when the sleep tab is already
     * showing it returns without changing the inner tab.
     */
    public void openSleepTab() {
        if (TAG_SLEEP.equals(currentTab)) {
            return;
        }
        // Checked before selectSleepTab assigns musicFragment, so a first opening waits 200 ms. The
        // inner tab is selected after a delay because the fragment transaction commits
        // asynchronously.
        int delayMillis = musicFragment == null ? 200 : 50;
        selectSleepTab(TAG_SLEEP);
        // A no-argument Handler posts to the calling thread's looper, here the main thread.
        new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Guards against the field still being null when the delayed task runs.
                    if (musicFragment != null)
                        musicFragment.selectTab(1);
                }
            }, delayMillis);
    }
    @Override
    public void onUserReady() {
        super.onUserReady();
    }

    @Override
    public void initView() {
        homeTab = findViewById(R.id.tab_home);
        homeIcon = findViewById(R.id.iv_home);
        homeText = findViewById(R.id.tv_home);
        mineText = findViewById(R.id.tv_mine);
        sleepText = findViewById(R.id.tv_sleep);
        mineTab = findViewById(R.id.tab_mine);
        mineIcon = findViewById(R.id.iv_mine);
        sleepTab = findViewById(R.id.tab_sleep);
        sleepIcon = findViewById(R.id.iv_sleep);

        homeTab.setOnClickListener(this);
        sleepTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        fragmentManager = getSupportFragmentManager();
        // observeForever is not bound to the activity lifecycle, so the same observer object must
        // be removed in onDestroy.
        LiveEventBus.get("LoginEventData", LoginEventData.class).observeForever(loginObserver);
    }

    @Override
    public void onClick(View v) {

        // Each branch returns early when its tab is already current, avoiding a redundant
        // transaction and restyling.
        switch (v.getId()) {


            case R.id.tab_home:
                if (TAG_HOME.equals(currentTab)) {
                    return;
                }
                selectHomeTab(TAG_HOME);
                break;

            case R.id.tab_mine:
                if (TAG_MINE.equals(currentTab)) {
                    return;
                }
                selectMineTab(TAG_MINE);
                break;
            case R.id.tab_sleep:
                if (TAG_SLEEP.equals(currentTab)) {
                    return;
                }
                selectSleepTab(TAG_SLEEP);
                break;
        }

    }

    @Override
    public void onFragmentInteraction(Object data, int dataType) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Music playing through the shared player is stopped when this activity is destroyed.
        if (BackgroundMusicPlayer.getInstance().isPlaying()) {
            BackgroundMusicPlayer.getInstance().stop();

        }
        // Tells the Umeng analytics SDK the process is ending so it can save its pending data.
        MobclickAgent.onKillProcess(App.getInstance());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Pairs with the observeForever registration in initView; this must be the same observer
        // instance.
        LiveEventBus.get("LoginEventData", LoginEventData.class).removeObserver(loginObserver);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Kept in a field so the identical instance can be registered and later removed.
     */
    private Observer<LoginEventData> loginObserver = new Observer<LoginEventData>() {
        @Override
        public void onChanged(LoginEventData loginEventData) {
            // The event carries two JSON strings: one for the user mode config, stored in its
            // singleton, and one for the logged-in user.
            UserModeConfig config = new Gson().fromJson(loginEventData.getLoginConfigStr(), UserModeConfig.class);
            UserModeConfig.getInstance().setUserModeConfig(config);
            LoginByUserTokenEntity entity = new Gson().fromJson(loginEventData.getLoginUserStr(), LoginByUserTokenEntity.class);
            // The session id becomes a header on later requests and is also saved under "cookie"
            // for reuse.
            HttpClientManager.instance.putHeader("sessionid", entity.getSessionid());
            // Each profile value is written under its own preference key, read from the parsed
            // user object.
            SharedPrefsHelper.putValue("cookie", entity.getSessionid());
            SharedPrefsHelper.putValue("nick_name", entity.getUser().getNickName());
            SharedPrefsHelper.putValue("user_avatar", entity.getUser().getAvatar());
            SharedPrefsHelper.putValue("uid", entity.getUser().getId());
            SharedPrefsHelper.putValue("user_sign", entity.getUser().getIntro());
            SharedPrefsHelper.putValue("phone_num", entity.getUser().getMobile());
            SharedPrefsHelper.putValue("user_create_time", entity.getUser().getUserCreateTime());
            // Also hands the nickname and id to the shared user info store.
            UserInfoSaver.instance.saveUserInfo(entity.getUser().getNickName(), entity.getUser().getId());
        }
    };

    private void uploadAdLogs(String json) {
        // An empty or missing log string skips the request entirely.
        if (ObjectUtils.isEmpty(json)) return;
        try {
            // The stored JSON array is parsed into AdLogData objects and sent wrapped under the
            // single key "adData".
            List<AdLogData> adLogDataList = GsonUtils.fromJson(json, new TypeToken<List<AdLogData>>() {
            }.getType());
            Map<String, List<AdLogData>> params = new HashMap<>();
            params.put("adData", adLogDataList);
            // Posts to the ad report endpoint; both the success and error callbacks are empty, so
            // the outcome is ignored. RxLife ties the subscription to this activity and the main
            // thread.
            RxHttp.postEncryptJson("api/ad/reports")
                    .addAll(params)
                    .asResponse(String.class)
                    .to(RxLife.toMain(this))
                    .subscribe(result -> {
                    }, error -> {
                    });
        } catch (Exception e) {
            // Parse or request-setup failures are only printed; the timer keeps running.
            e.printStackTrace();
        }
    }
}
