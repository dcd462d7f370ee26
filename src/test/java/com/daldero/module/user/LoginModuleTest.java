/*
 * Drives the user module's screens under Robolectric against BackendRule's in-memory backend, then
 * checks both the screens and the backend's state. The cases are: phone login with an issued code,
 * a wrong code, an unticked agreement, a WeChat auth answer, logout, closing the account and an
 * agreement link. phoneScreenWithCode fills in the number and waits until the backend holds a code
 * for PHONE. logIn then types a code and submits it, and waitForToast polls latestToast.
 * Assertions read the backend's users, sessions and verifyCodes maps and the sessionid header of
 * HttpClientManager, which holds the session the app sends.
 */
package com.daldero.module.user;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daldero.library.login.WxManagerHolder;
import com.daldero.module.user.ui.BrowserActivity;
import com.daldero.module.user.ui.LoginMobileActivity;
import com.daldero.module.user.ui.LoginWXActivity;
import com.daldero.module.user.ui.UserInfoActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Predicate;

import app.net.api.user.HttpClientManager;
import backend.Backend;
import com.google.gson.Gson;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.ui.home.MainActivity;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.testing.BackendRule;
import cn.talvilio.sleep.wxapi.WXEntryActivity;
import common.user.config.login.settings.UserConfig;

/** The login module's jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginModuleTest {
    /**
     * This must stay 11 digits: the backend's getVerifyCode rejects any mobile not matching \d{11}
     * with code 1001, so no code would ever be stored and phoneScreenWithCode would never stop
     * waiting.
     */
    private static final String PHONE = "13800138000";

    @Rule
    public BackendRule backend = new BackendRule();

    /** Opens the phone login screen, types the number and asks the backend for a code. */
    private LoginMobileActivity phoneScreenWithCode() throws InterruptedException {
        LoginMobileActivity screen = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_input_number)).setText(PHONE);
        screen.findViewById(R.id.btn_sms_code).performClick();
        // getVerifyCode stores a random code from 1000 to 9999 under the mobile. Tests read it
        // back from verifyCodes in place of an SMS.
        backend.waitFor(() -> backend.server.verifyCodes.containsKey(PHONE));
        return screen;
    }

    private void logIn(LoginMobileActivity screen, String code, boolean agreed) {
        ((EditText) screen.findViewById(R.id.et_input_code)).setText(code);
        ((CheckBox) screen.findViewById(R.id.checkBox)).setChecked(agreed);
        // Both the code and the agreement box are set before this click, so the login attempt sees
        // the values given to logIn.
        screen.findViewById(R.id.btn_mobile_login).performClick();
    }

    /** The text of the latest toast: blankj's ToastUtils shows it in a view of its own. */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Gives null when no toast was shown or its view has no android.R.id.message. waitForToast
        // calls text.equals on the result, so a null never throws and only counts as no match.
        TextView message = toast == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private void waitForToast(String text) throws InterruptedException {
        // Keeps polling until the newest toast has exactly this text. An earlier toast with the
        // same text still matches, which is why one test resets ShadowToast before reusing a
        // message.
        backend.waitFor(() -> text.equals(latestToast()));
    }

    @Test
    public void phoneLoginWithTheIssuedCodeStoresTheSessionAndTheProfileShowsTheUser() throws Exception {
        UserModeConfig.getInstance().setUserModeConfig(new Gson().fromJson("{}", UserModeConfig.class)); // a fresh start: not logged in
        Robolectric.buildActivity(MainActivity.class).setup();
        backend.waitFor(() -> !HttpClientManager.instance.getHeader("sessionid").isEmpty()); // its guest login
        LoginMobileActivity screen = phoneScreenWithCode();
        waitForToast("验证码已发送!");
        TextView resend = screen.findViewById(R.id.btn_sms_code);
        backend.waitFor(() -> !resend.isEnabled() && resend.getText().toString().endsWith("秒")); // the count-down runs

        // loginByMobile compares this code with the stored one and removes it on success, so each
        // issued code logs in once.
        logIn(screen, backend.server.verifyCodes.get(PHONE), true);
        backend.waitFor(screen::isFinishing);

        waitForToast("登录成功!");
        // loginByMobile reuses an account that already has this mobile, or else creates a new
        // user. It does not turn the guest from MainActivity's token login into that account, so
        // this user is looked up through the new session.
        Backend.User user = backend.server.userOf(HttpClientManager.instance.getHeader("sessionid"));
        assertEquals(PHONE, user.mobile);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // newUser set the nickname from a fixed prefix plus the user's id. Both profile fields
        // therefore come from the same backend user.
        assertEquals(user.nickName, ((TextView) profile.findViewById(R.id.tv_info_name)).getText().toString());
        assertEquals(String.valueOf(user.id), ((TextView) profile.findViewById(R.id.tv_info_id)).getText().toString());
    }

    @Test
    public void aWrongCodeShowsTheErrorAndStaysLoggedOut() throws Exception {
        LoginMobileActivity screen = phoneScreenWithCode();

        // A code of 0000 can never equal the stored code, so the request always fails.
        logIn(screen, "0000", true); // the backend issues codes from 1000 to 9999
        waitForToast("验证码错误");

        assertFalse(screen.isFinishing());
        // loginByMobile throws its 1002 reply before it creates a user or calls newSession, so no
        // session reaches the app and no user gets the mobile.
        assertEquals("", HttpClientManager.instance.getHeader("sessionid"));
        assertTrue(backend.server.users.values().stream().noneMatch(user -> PHONE.equals(user.mobile)));
    }

    @Test
    public void theAgreementUntickedBlocksLogin() throws Exception {
        LoginMobileActivity screen = phoneScreenWithCode();
        logIn(screen, backend.server.verifyCodes.get(PHONE), false);
        waitForToast("请勾选用户协议和隐私政策后登录!");
        assertFalse(screen.isFinishing());
        // verifyCodes keeps the code until a successful loginByMobile removes it, so its presence
        // shows no login went through.
        assertTrue(backend.server.verifyCodes.containsKey(PHONE)); // the code was never sent

        LoginWXActivity wxScreen = Robolectric.buildActivity(LoginWXActivity.class).setup().get();
        // Clears the phone screen's toast, which has the same text. Without this, waitForToast
        // would match the old toast even if the WeChat screen showed nothing.
        ShadowToast.reset();
        wxScreen.findViewById(R.id.btn_wx_login).performClick();
        waitForToast("请勾选用户协议和隐私政策后登录!");
    }

    @Test
    public void weChatAuthResponseLogsInThroughLoginOrBindByWxCode() throws Exception {
        assertNotNull(WxManagerHolder.Companion.getInstance().getWxApi()); // App registered the app with WeChat
        LoginWXActivity screen = Robolectric.buildActivity(LoginWXActivity.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.cb_view)).setChecked(true);
        screen.findViewById(R.id.btn_wx_login).performClick();

        // WeChat answers the auth request through the OpenSDK's channel, which starts
        // <package>.wxapi.WXEntryActivity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-1";
        resp.state = "zj_sdk";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The channel starts an activity in the target package. Robolectric records that intent
        // instead of running it, and getNextStartedActivity hands it back.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent fromWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());

        // The entry activity is built with WeChat's intent and finishes at once. The login screen
        // finishes only after the backend has answered loginOrBindByWxCode.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        assertTrue(entry.isFinishing());
        backend.waitFor(screen::isFinishing);

        // loginOrBindByWxCode sets the openid to "wx-" plus the auth code, so code "auth-1" yields
        // "wx-auth-1" on the user that owns the app's new session.
        assertEquals("wx-auth-1", backend.server.userOf(HttpClientManager.instance.getHeader("sessionid")).wxOpenid);
    }

    @Test
    public void logOutFromUserInfoClearsTheSession() throws Exception {
        String session = backend.login();
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

        screen.findViewById(R.id.btn_logout_user).performClick();
        backend.waitFor(() -> {
            // Each check moves the main looper on 50 ms. Repeated checks therefore reach the step
            // posted 200 ms after the logout event, which a paused looper would otherwise never
            // run.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)); // the screen hears back 200 ms after the event
            return screen.isFinishing();
        });

        assertEquals("已退出当前账号,默认为游客账号", latestToast());
        // api/user/logout removes the caller's session from sessions. The app must then send a
        // different one.
        assertFalse(backend.server.sessions.containsKey(session));
        assertNotEquals(session, HttpClientManager.instance.getHeader("sessionid"));
    }
    @Test
    public void closingTheAccountAsksFirstThenDeletesIt() throws Exception {
        // sessions maps a session id to a user id, so this is the id of the logged-in user.
        Integer user = backend.server.sessions.get(backend.login());
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

        screen.findViewById(R.id.btn_off_user).performClick();
        // Runs pending main-thread work so the warning dialog is up before the backend is checked
        // and the dialog is searched.
        shadowOf(getMainLooper()).idle();
        assertTrue(backend.server.users.containsKey(user)); // nothing happens before the warning is confirmed
        // Finds the first TextView in the dialog's view tree whose text is exactly that label, and
        // clicks it to confirm.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();

        backend.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            return screen.isFinishing();
        });
        // The backend deletes a user only in logout when isCloseAccount is 1, also dropping each
        // session of that user. So this also shows the app sent that flag.
        assertFalse(backend.server.users.containsKey(user));
    }

    @Test
    public void anAgreementLinkOpensItsPageInTheModuleBrowser() {
        LoginWXActivity screen = Robolectric.buildActivity(LoginWXActivity.class).setup().get();
        TextView eula = screen.findViewById(R.id.tv_app_eula);
        ClickableSpan[] links = ((Spanned) eula.getText()).getSpans(0, eula.length(), ClickableSpan.class);
        // The second span that getSpans returns. The test expects it to open the privacy page.
        links[1].onClick(eula);

        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), open.getComponent().getClassName());
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, open).setup().get();
        // The WebView is found by searching the page's root. Robolectric's shadow records the last
        // URL passed to it, which is compared with UserConfig's privacy address.
        assertEquals(UserConfig.INSTANCE.privacyUrl(), shadowOf((WebView) find(page.findViewById(R.id.ll_root), v -> v instanceof WebView)).getLastLoadedUrl());
    }

    /**
     * Depth-first, parent before children: the first view that matches is returned, including the
     * starting view itself, and null if none does. A view that is not a ViewGroup fails the loop
     * condition at once, so only its own test counts.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }
}
