/*
 * Collects a contact and a feedback text and posts them to the feedback endpoint. onClick checks,
 * in order, that both fields are filled and the user is logged in, then calls submitFeedback.
 * submitFeedback sends the fields as an encrypted JSON post, and the result comes back to
 * onFeedbackSuccess, which toasts and finishes, or onFeedbackError, which shows the parsed error
 * code. onResume shuts the page on a later resume if the user is still logged out. Two keyboard
 * helpers hide the soft input when leaving and after submitting.
 */
package cn.talvilio.sleep.ui.center;

import app.util.ObjectUtils;
import app.util.ToastUtil;

import com.rxjava.rxlife.RxLife;
import com.network.http.client.error.ErrorMessageParser;

import rxhttp.wrapper.param.RxHttp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.ui.base.BaseActivity;
import cn.talvilio.sleep.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity implements TitleBarView.OnTitleBarClickListener, View.OnClickListener {

    public TitleBarView titleBar;

    public EditText accountNumberEdit;

    public EditText contentEdit;
    public TextView submitView;

    /**
     * Stays true while the user is logged in; the first logged-out resume sets it to false, and
     * any logged-out resume after that finishes the page.
     */
    private boolean firstResume = true;
    public static void start(Activity context) {
        Intent starter = new Intent(context, FeedBackActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        accountNumberEdit = findViewById(R.id.edt_account_number);
        contentEdit = findViewById(R.id.edt_content);
        submitView = findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);
        titleBar.setTitleBarClickListener(this);

    }

    @Override
    public void leftClick() {
        // isShowKeyboard probes by hiding and re-showing the keyboard, so the hideInput call here
        // is what actually closes it before finish().
        if (isShowKeyboard(this, titleBar)) {
            hideInput();
        }
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.tv_submit) {
            String accountStr = accountNumberEdit.getText().toString();
            String content = contentEdit.getText().toString();
            // The first failing check shows a toast and returns, so no request is sent. An empty
            // contact is reported even when the content is also empty.
            if (ObjectUtils.isEmpty(accountStr)) {
                ToastUtil.showShortText("请填写联系方式");
                return;
            }
            if (ObjectUtils.isEmpty(content)) {
                ToastUtil.showShortText("请填写反馈内容");
                return;
            }

            boolean isLogin = UserModeConfig.getInstance().isLogin();
            if (!isLogin) {
                ToastUtil.showShortText("用户未登录");
                return;
            }
            // hideInput runs as soon as the request is started, not after the reply. The page
            // stays open until onFeedbackSuccess calls finish().
            submitFeedback(accountStr,  content);
            hideInput();
        }
    }

    private void submitFeedback(String accountStr, String content) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("contacts", accountStr);
        paramsMap.put("data", content);
        paramsMap.put("type", "1");
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // activity, so a reply that arrives after the page is gone is not delivered.
        RxHttp.postEncryptJson("api/user/feedback")
                .addAll(paramsMap)
                .asResponse(String.class)
                .to(RxLife.toMain(this))
                .subscribe(this::onFeedbackSuccess, this::onFeedbackError);
    }

    private void onFeedbackError(Throwable throwable) throws Throwable {
        // Only the error code from ErrorMessageParser reaches the user; the throwable is not
        // logged here.
        showErrorMessage(ErrorMessageParser.getErrorCode(throwable));
    }

    /**
     * The response body is ignored: any successful reply counts as sent.
     */
    private void onFeedbackSuccess(String response) throws Throwable {
        ToastUtil.showShortText("反馈成功!");
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped; later resumes close the page while the user is still logged out
        boolean isLogin = UserModeConfig.getInstance().isLogin();
        if (!isLogin) {
            if (!firstResume) {
                finish();
            } else {
                firstResume = false;
            }
        }
    }

    /**
     * hideSoftInputFromWindow returns true only if it actually hid an open keyboard. In that case
     * the keyboard is shown again on v, so the check leaves the keyboard as it found it.
     */
    public static boolean isShowKeyboard(Context context, View v) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (isOpen) {
            imm.showSoftInput(v, 0);
            return true;
        } else {
            return false;
        }
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet; the hide is then
        // skipped.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
