/*
 * Drives the profile tab. On resume it either redraws the signed-in user's name, avatar, VIP
 * expiry and chat headers, or, when not signed in and not WeChat-bound, logs in by token and
 * reloads the shared UserModeConfig before redrawing. A settings list is built into categories in
 * loadData; the adapter shows it and onItemClick reads it by position to open feedback, web pages
 * or the ad switch screen. Every request goes through RxHttp tied to this fragment with
 * RxLife.toMain, so its callbacks run on the main thread. The UserModeConfig singleton is the
 * shared state each callback updates and then reads back to choose what to show.
 */
package cn.talvilio.sleep.ui.home.fragment;

import app.util.ObjectUtils;
import app.util.SharedPrefsHelper;
import app.util.ToastUtil;
import app.util.DateUtil;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PhoneUtils;
import app.image.transform.ImageLoader;
import app.util.EventTracker;

import app.dialog.ConfirmDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rxjava.rxlife.RxLife;
import io.reactivex.rxjava3.functions.Consumer;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.network.http.client.error.ErrorMessageParser;
import app.net.api.user.HttpClientManager;

import rxhttp.wrapper.param.RxHttp;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.adapter.CenterContentAdapter;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.entity.CenterCategoryEntity;
import cn.talvilio.sleep.entity.LastUserRecordData;
import cn.talvilio.sleep.entity.LoginByUserTokenEntity;
import cn.talvilio.sleep.entity.UserEntity;
import cn.talvilio.sleep.ui.base.BaseFragment;
import cn.talvilio.sleep.ui.browser.BrowserActivity;
import cn.talvilio.sleep.ui.center.FeedBackActivity;
import cn.talvilio.sleep.ui.home.AdSwitchActivity;
import cn.talvilio.sleep.ui.member.VipActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.AnalyticsConfig;
import com.daldero.library.ad.AdContentData;
import com.daldero.library.ad.api.AdManagerHolder;
import com.daldero.module.user.ui.LoginWXActivity;
import com.daldero.module.user.ui.UserInfoActivity;
import com.melretia.onlinelibrary.chatmanager.ChatManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The profile tab. It shows login and VIP state, the last sleep record, a settings list and a
 * banner ad. Row clicks arrive in onItemClick through setOnItemClickListener(this).
 */
public class CenterFragment extends BaseFragment implements OnItemClickListener, View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * Created on first use in showLogoutDialog and reused after that; its callback is replaced on
     * every show.
     */
    private ConfirmDialog logoutDialog;
    private CenterContentAdapter adapter;
    /**
     * vipView is the VIP entry row and vipHeadView a VIP badge; refreshUserView sets both visible
     * or gone from the VIP flags in UserModeConfig.
     */
    private ImageView vipView, vipHeadView;
    private CircleImageView avatarView;
    private TextView nameText;

    private FrameLayout adContainer;
    @BindView(R.id.tv_sleep_report_start_time) public TextView tv_sleep_report_start_time;
    @BindView(R.id.tv_sleep_report_end_time) public TextView tv_sleep_report_end_time;
    @BindView(R.id.tv_sleep_report_time) public TextView tv_sleep_report_time;
    @BindView(R.id.tv_sleep_report_score) public TextView tv_sleep_report_score;
    @BindView(R.id.tv_vip_time) public TextView tv_vip_time;

    /**
     * Latest profile from updateUserInfo. The VIP click and the account dialogs depend on it, and
     * logout sets it back to null.
     */
    private UserEntity userEntity;
    /**
     * The same list instance is handed to the adapter, and onItemClick indexes it by adapter
     * position, so rows must be added here and then announced with notifyDataSetChanged for the
     * two to stay aligned.
     */
    private List<CenterCategoryEntity> categories = new ArrayList<>();

    /**
     * Appends the fixed rows, then a filing row only when the config holds a filing name, so the
     * list has five or six entries. Each call appends again; it needs adapter to exist, so
     * initView must have run first.
     */
    private void initContentView() {
        categories.add(new CenterCategoryEntity(R.mipmap.iocn_feed_back, "feedback", "用户反馈", ""));
        categories.add(new CenterCategoryEntity(R.mipmap.xieyi_icon, "privacy_statement", "用户协议", ""));
        categories.add(new CenterCategoryEntity(R.mipmap.yinsi_icon, "user_permissions", "隐私政策", ""));
        categories.add(new CenterCategoryEntity(R.mipmap.version_show_icon, "ads_setting", "个性化广告", ""));
        categories.add(new CenterCategoryEntity(R.mipmap.version_show_icon, "current_version", "版本号", "1.0.8"));

        if (!UserModeConfig.getInstance().getFilingName().isEmpty()) {
            categories.add(new CenterCategoryEntity(R.mipmap.version_show_icon, "filing_version", UserModeConfig.getInstance().getFilingName(), UserModeConfig.getInstance().getFilingNumber()));
        }
        // The adapter already holds categories, so a full refresh is the only step needed to show
        // the new rows.
        adapter.notifyDataSetChanged();
    }


    /**
     * Requests the banner first and then fills the settings list. The banner arrives
     * asynchronously, so the list never waits on it.
     */
    @Override
    public void loadData() {
        fetchBannerAd();
        initContentView();
    }

    /**
     * Finds the views, routes the VIP row, name and avatar clicks to onClick, and attaches the
     * adapter over the still-empty categories list.
     */
    @Override
    public void initView() {
        EventTracker.reportClickEvent("mine");
        vipHeadView = findView(R.id.iv_vip_head);
        recyclerView = findView(R.id.mRecyclerView);
        nameText = findView(R.id.tv_name);
        avatarView = findView(R.id.iv_avatar);
        vipView = findView(R.id.rl_vip);
        adContainer = findView(R.id.fl_ad);
        vipView.setOnClickListener(this);
        nameText.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CenterContentAdapter(R.layout.item_center_content, categories, activity);
        recyclerView.setAdapter(adapter);
        // Passing this sends row taps to onItemClick below.
        adapter.setOnItemClickListener(this);
    }

    /**
     * Blanks every stored user field rather than removing it. It then refetches the config so that
     * the login flags in UserModeConfig reflect the signed-out server state.
     */
    public void clearUserData() {
        SharedPrefsHelper.putValue("cookie", "");
        SharedPrefsHelper.putValue("uid", "");
        SharedPrefsHelper.putValue("user_avatar", "");
        SharedPrefsHelper.putValue("nick_name", "");
        SharedPrefsHelper.putValue("phone_num", "");
        SharedPrefsHelper.putValue("user_sign", "");
        SharedPrefsHelper.putValue("user_create_time", "");
        loadConfig();
    }


    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // Dispatches on the row's type key, not its label. Types with no case here, such as
        // current_version and filing_version, do nothing when tapped.
        switch (categories.get(position).getType()) {
            case "feedback":
                FeedBackActivity.start(activity);
                break;
            case "online_service":
                FeedBackActivity.start(activity);
                break;
            // Opens feedback only for a signed-in user whose VIP is still valid; any other user's
            // tap is ignored without a message.
            case "feedbackvip":
                if (UserModeConfig.getInstance().isLogin() && UserModeConfig.getInstance().isVipIsValid()) {
                    FeedBackActivity.start(getActivity());
                }
                break;
            case "privacy_statement":
                BrowserActivity.actionStart(activity, "http://www.sleep-app.example/html/eula_sleep.html", "用户协议");
                break;
            case "user_permissions":
                BrowserActivity.actionStart(activity, "http://www.sleep-app.example/html/privacy_sleep.html", "隐私政策");
                break;
            case "ads_setting":
                ActivityUtils.startActivity(new Intent(getActivity(), AdSwitchActivity.class));
                break;
        }
    }

    /**
     * Replaces the singleton config with the server copy. When the new config still reports a
     * login, it reloads the profile; a failure only shows the parsed error message.
     */
    public void loadConfig() {
        RxHttp.postEncryptJson("api/app/getConfig").asResponse(UserModeConfig.class).to(RxLife.toMain(this))
                .subscribe(new Consumer<UserModeConfig>() {
                    @Override
                    public void accept(UserModeConfig entity) throws Throwable {
                        UserModeConfig.getInstance().setUserModeConfig(entity);
                        if (UserModeConfig.getInstance().isLogin()) {
                            updateUserInfo();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        showError(ErrorMessageParser.getErrorMessage(throwable));
                    }
                });
    }

    /**
     * Both branches of the VIP row open VipActivity with the same source tag, unless the stored
     * profile says the membership runs past the cutoff.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_vip:
                EventTracker.reportClickEvent("mine_vip");
                if (ObjectUtils.isNotEmpty(userEntity)) {
                    // The VIP end time is turned into epoch millis so it can be subtracted from
                    // the current clock. A negative result means the membership has already
                    // lapsed.
                    Long milLis = (DateUtil.parseDateTimeMillis(userEntity.getVipTime()));
                    long remainingTime = milLis - System.currentTimeMillis();
                    // Beyond this remaining span the membership counts as permanent
                    if (remainingTime > 547002368) {
                        ToastUtil.showShortText("您当前已是永久会员");
                        return;
                    }
                    VipActivity.actionStart(activity, "Mine_vip");
                } else {
                    VipActivity.actionStart(activity, "Mine_vip");
                }
                break;
            // Avatar and name share one handler. It does nothing unless the config allows showing
            // login, then sends guests (flag "1") to WeChat login and everyone else to their
            // profile page.
            case R.id.iv_avatar:
            case R.id.tv_name:
                UserModeConfig userModeClient = UserModeConfig.getInstance();
                if (userModeClient.isShowUserLogin()) {
                    if (userModeClient.getIsGuest().equals("1")) {
                        LoginWXActivity.Companion.startActivity(activity);
                    } else {
                        UserInfoActivity.Companion.startActivity(getActivity());
                    }
                }
                break;
        }
    }

    /**
     * Runs on every return to the tab, so login state, VIP display and the last sleep record are
     * refetched each time rather than cached.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserView();
        fetchLastSleepRecord();
    }

    /**
     * Has three outcomes. A signed-in user is redrawn from stored prefs and a profile reload; a
     * WeChat-bound user who is not signed in gets the default avatar; anyone else triggers
     * loginByToken, whose success path calls this method again. The VIP block at the end runs in
     * every case.
     */
    private void refreshUserView() {
        UserModeConfig client = UserModeConfig.getInstance();
        if (client.isLogin()) {
            updateUserInfo();
            if (client.isGuest()) {
                // Guests have no nickname, so their stored uid is shown after a guest label
                // instead.
                nameText.setText("游客:" + SharedPrefsHelper.getString("uid"));
            } else {
                nameText.setText(SharedPrefsHelper.getString("nick_name"));
            }
            String vipTime = UserModeConfig.getInstance().getVipTime();
            if (!TextUtils.isEmpty(vipTime)) {
                // Precision 1 keeps only the largest unit of the span between now and the expiry
                // date. For example, an expiry 400 days away yields "400天": that contains the day
                // unit, parses to 400 and, being above 365, shows the permanent text.
                String vipDay = TimeUtils.getFitTimeSpanByNow(vipTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 1);
                // Spans smaller than one day come back in hours or less with no day unit, so the
                // expiry line is hidden in that case.
                if (!TextUtils.isEmpty(vipDay) && vipDay.contains("天")) {
                    tv_vip_time.setVisibility(View.VISIBLE);
                    // More than a year left is shown as permanent VIP
                    if (Integer.parseInt(vipDay.replace("天", "")) > 365) {
                        tv_vip_time.setText(String.format("VIP期限:%s", "您已是永久VIP"));

                    } else {
                        tv_vip_time.setText(String.format("VIP期限:%s", vipTime));
                    }
                } else {
                    tv_vip_time.setVisibility(View.GONE);
                }
            } else {
                tv_vip_time.setVisibility(View.GONE);
            }

            // An empty stored avatar URL falls back to the bundled head icon.
            if (ObjectUtils.isNotEmpty(SharedPrefsHelper.getString("user_avatar"))) {
                ImageLoader.loadHead(activity, SharedPrefsHelper.getString("user_avatar"), avatarView);
            } else {
                avatarView.setImageResource(R.mipmap.ic_head_icon);
            }
            // Refreshes the chat headers with the current session cookie on every redraw of a
            // signed-in user.
            addHeaderParams();
        } else {
            if (client.isBindWxUnLogin()) {
                avatarView.setImageResource(R.mipmap.ic_head_icon);
            } else {
                // This path also shows a loading dialog, which is closed only in loginByToken's
                // failure callback or after the config reload that follows success.
                loginByToken();
            }
        }
        // Runs after the login branch, so the visibility set here overrides the badge that
        // updateUserInfo makes visible. With VIP display on but an invalid VIP, the row stays
        // visible and the badge is hidden.
        if (UserModeConfig.getInstance().isShowVIP()) {
            vipView.setVisibility(View.VISIBLE);
            vipHeadView.setVisibility(View.VISIBLE);
            if (UserModeConfig.getInstance().isVipIsValid()) {
                updateUserInfo();
            } else {
                vipHeadView.setVisibility(View.GONE);
            }
        } else {
            vipView.setVisibility(View.GONE);
            vipHeadView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_center;
    }

    /**
     * Starts the silent-login chain: this request, then fetchAppConfig, then
     * onUserModeConfigLoaded, which redraws through refreshUserView.
     */
    private void loginByToken() {
        showCommonSubmitDialog("loading");
        // Stored user fields and the sessionid header are blanked before the request, so nothing
        // from an earlier session is kept while the token login runs.
        SharedPrefsHelper.putValue("cookie", "");
        SharedPrefsHelper.putValue("uid", "");
        SharedPrefsHelper.putValue("user_avatar", "");
        SharedPrefsHelper.putValue("nick_name", "");
        SharedPrefsHelper.putValue("phone_num", "");
        SharedPrefsHelper.putValue("user_sign", "");
        HttpClientManager.instance.putHeader("sessionid", "");
        SharedPrefsHelper.putValue("user_create_time", "");
        RxHttp.postEncryptJson("api/user/loginByUserToken")
                .asResponse(LoginByUserTokenEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<LoginByUserTokenEntity>() {
                    @Override
                    public void accept(LoginByUserTokenEntity loginByTokenResponse) throws Throwable {
                        if (ObjectUtils.isEmpty(loginByTokenResponse)) {
                            return;
                        }
                        // The new session id goes both into the client header for later requests
                        // and into the cookie preference, which addHeaderParams reads.
                        HttpClientManager.instance.putHeader("sessionid", loginByTokenResponse.getSessionid());
                        UserModeConfig.getInstance().setIsLogin(1);
                        SharedPrefsHelper.putValue("cookie", loginByTokenResponse.getSessionid());
                        SharedPrefsHelper.putValue("nick_name", loginByTokenResponse.getUser().getNickName());
                        SharedPrefsHelper.putValue("user_avatar", loginByTokenResponse.getUser().getAvatar());
                        SharedPrefsHelper.putValue("uid", "" + loginByTokenResponse.getUser().getId());
                        SharedPrefsHelper.putValue("user_sign", loginByTokenResponse.getUser().getIntro());
                        SharedPrefsHelper.putValue("phone_num", loginByTokenResponse.getUser().getMobile());
                        SharedPrefsHelper.putValue("user_create_time", loginByTokenResponse.getUser().getUserCreateTime());
                        // The config is fetched again after login because the login flags and VIP
                        // state shown by refreshUserView come from the server config.
                        fetchAppConfig();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        dismissSubmitDialog();
                    }
                });
    }

    /**
     * Confirming sends logout(1), which closes the account. Cancelling only dismisses the dialog.
     */
    private void showLogoutDialog() {
        if (null == logoutDialog) {
            logoutDialog = new ConfirmDialog(activity);
        }
        logoutDialog.setTitleAndMessage("注销账号", "注销账号会导致账号信息清除并删除账号，确定注销吗？");
        logoutDialog.setCallback(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void doCancel() {
                logoutDialog.dismiss();
            }

            @Override
            public void doConfirm() {
                logoutDialog.dismiss();
                logout(1);
            }
        });
        logoutDialog.show();
    }

    /**
     * Collects device, channel, app version, device ids, session and a current timestamp, and
     * hands them to ChatManager as header values. The timestamp is taken anew on each call.
     */
    private void addHeaderParams() {
        Map params = new HashMap<>();
        params.put("system", "Android_" + DeviceUtils.getSDKVersionName());
        params.put("channel", AnalyticsConfig.getChannel(getActivity()));
        params.put("model", Build.MODEL);
        params.put("version", "1.0.8");
        params.put("imei", PhoneUtils.getIMEI());
        params.put("oaid", UserModeConfig.getInstance().getOaid());
        params.put("sessionid", SharedPrefsHelper.getString("cookie"));
        params.put("time", String.valueOf(System.currentTimeMillis()));
        ChatManager.getInstance().addHeadParam(params);
    }

    // type 0 logs out, type 1 closes the account
    private void logout(int type) {
        // The isCloseAccount value is the integer type passed in, not a boolean.
        Map<String, Object> params = new HashMap<>();
        params.put("isCloseAccount", type);
        RxHttp.postEncryptJson("api/user/logout").addAll(params)
                .asResponse(String.class)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        // On success the cached profile is dropped before clearUserData, so a VIP
                        // click made before the config returns takes the no-profile branch.
                        userEntity = null;
                        clearUserData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        showError(ErrorMessageParser.getErrorMessage(throwable));
                    }
                });
    }

    /**
     * Returns early for a missing profile or an empty VIP time. The date is parsed by day here,
     * while the VIP click parses it as a date and time.
     */
    private void checkVipTime(UserEntity entity) {
        if (ObjectUtils.isEmpty(entity)) return;
        if (TextUtils.isEmpty(entity.getVipTime())) return;
        // The remaining time is computed but not used further
        Long milLis = (DateUtil.parseDayMillis(entity.getVipTime()));
        long remainingTime = milLis - System.currentTimeMillis();
    }

    /**
     * Each call builds a new AdManagerHolder and renders the given list into adContainer.
     */
    private void showAd(List<AdContentData> adContentList) {
        AdManagerHolder adManagerHolder = new AdManagerHolder();
        adManagerHolder.loadAdAndShow(adContentList, adContainer);
    }

    /**
     * Confirming sends logout(0), a plain sign-out. The cancel listener is empty, so cancelling
     * just closes the popup.
     */
    private void showExitDialog() {
        new XPopup.Builder(context).asConfirm("退出登录", "您确定退出当前登录吗？", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                logout(0);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        }).show();
    }

    // Only a WeChat-bound account may log out (0) or be closed (other values)
    private void showAccountDialog(final int type) {
        // A missing profile or an empty WeChat openid both count as not signed in for these
        // actions.
        if (null == userEntity || TextUtils.isEmpty(userEntity.getWxOpenid())) {
            UserModeConfig client = UserModeConfig.getInstance();
            // The message tells signed-in guests apart from users who are not signed in.
            String message = client.isLogin() && client.isGuest() ? "您当前为游客模式，登录后可进行此操作" : "您当前未登录，请先登录";
            // Both listeners are empty, so either button only closes the prompt. The last argument
            // false selects the two-button form.
            new XPopup.Builder(activity).asConfirm("注意", message, "取消", "去登录", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                }
            }, false).show();
        } else {
            if (type == 0) {
                showExitDialog();
            } else {
                showLogoutDialog();
            }
        }
    }

    /**
     * A null record and a failed request both reset the four report fields to placeholders.
     */
    private void fetchLastSleepRecord() {
        RxHttp.postEncryptJson("api/sleep/getLastUserRecord")
                .asResponse(LastUserRecordData.class)
                .to(RxLife.toMain(this))
                .subscribe(data -> showSleepRecord(data), e -> showSleepRecordError(e));
    }

    private void fetchBannerAd() {
        // No request is made when ads are switched off or the user has a valid VIP. Request errors
        // are swallowed, so the ad area simply stays empty.
        if (!UserModeConfig.getInstance().isShowAd() || UserModeConfig.getInstance().isVipIsValid()) return;
        RxHttp.postEncryptJson("api/ad/view/banner")
                .asResponseList(AdContentData.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> showBannerAd(list), e -> {
                });
    }

    /**
     * Start and end times are parsed with the utility's default date-time pattern and shown as
     * hours and minutes. The score field is made visible again because the placeholder path hides
     * it.
     */
    private void showSleepRecord(LastUserRecordData data) throws Throwable {
        if (data != null) {
            tv_sleep_report_start_time.setText(TimeUtils.millis2String(TimeUtils.string2Millis(data.getStartTime()), "HH:mm"));
            tv_sleep_report_end_time.setText(TimeUtils.millis2String(TimeUtils.string2Millis(data.getEndTime()), "HH:mm"));
            tv_sleep_report_time.setText(data.getSleepTime());
            tv_sleep_report_score.setVisibility(View.VISIBLE);
            tv_sleep_report_score.setText("质量" + data.getScore());
        } else {
            tv_sleep_report_start_time.setText("---");
            tv_sleep_report_end_time.setText("---");
            tv_sleep_report_time.setText("---");
            tv_sleep_report_score.setVisibility(View.GONE);
        }
    }

    /**
     * The error itself is ignored; the view is reset exactly as for a null record.
     */
    private void showSleepRecordError(Throwable throwable) throws Throwable {
        tv_sleep_report_start_time.setText("---");
        tv_sleep_report_end_time.setText("---");
        tv_sleep_report_time.setText("---");
        tv_sleep_report_score.setVisibility(View.GONE);
    }

    /**
     * Extracted so the subscription can be written as a lambda that may throw.
     */
    private void showBannerAd(List<AdContentData> list) throws Throwable {
        showAd(list);
    }

    /**
     * Closes the loading dialog opened by loginByToken when the config reload fails. The login
     * data already stored is kept.
     */
    private void onAppConfigError(Throwable throwable) throws Throwable {
        dismissSubmitDialog();
    }

    /**
     * Used only after a token login. Its success handler redraws the whole user view.
     */
    private void fetchAppConfig() {
        RxHttp.postEncryptJson("api/app/getConfig")
                .asResponse(UserModeConfig.class)
                .to(RxLife.toMain(this))
                .subscribe(config -> onUserModeConfigLoaded(config), e -> onAppConfigError(e));
    }

    private void onUpdateInfoError(Throwable throwable) throws Throwable {
        showError(ErrorMessageParser.getErrorMessage(throwable));
    }

    /**
     * Stores the profile that the VIP click and account dialogs read, then runs the VIP-time check
     * on it.
     */
    private void onUpdateInfoSuccess(UserEntity entity) throws Throwable {
        userEntity = entity;
        checkVipTime(userEntity);
    }

    /**
     * Shows the VIP badge right away, before the profile request returns. Callers that need it
     * hidden must set that afterwards, as refreshUserView does.
     */
    private void updateUserInfo() {
        vipHeadView.setVisibility(View.VISIBLE);
        RxHttp.postEncryptJson("api/user/updateInfo")
                .asResponse(UserEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> onUpdateInfoSuccess(entity), e -> onUpdateInfoError(e));
    }

    /**
     * The dialog is closed first so it goes away even if the redraw throws. The config is stored
     * before refreshUserView because that method reads the login and VIP flags from it.
     */
    private void onUserModeConfigLoaded(UserModeConfig config) throws Throwable {
        dismissSubmitDialog();
        UserModeConfig.getInstance().setUserModeConfig(config);
        // With the login flag now set by loginByToken, this second pass takes the signed-in branch
        // instead of starting another token login.
        refreshUserView();
    }
}
