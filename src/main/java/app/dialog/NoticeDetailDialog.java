/*
 * Announcement detail dialog built fully in its constructor: layout, centered gravity, width and
 * both button listeners are set before show. The tv_know button reports doConfirm through the
 * Callback and closes; the tv_no_tip button exits the app through ActivityStack and then
 * dismisses. Outside touches do not close it.
 */
package app.dialog;

import app.util.ActivityStack;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.talvilio.sleep.R;

/**
 * 公告详情
 */
public class NoticeDetailDialog extends Dialog implements View.OnClickListener{
    private Activity activity;
    private NoticeDetailDialog.Callback callback;

    public NoticeDetailDialog(Activity activity) {
        super(activity, R.style.dialog_custom);
        this.activity = activity;
        Window window = this.getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
        }
        // Content is set here in the constructor, so findViewById in initView already finds both
        // buttons.
        setContentView(R.layout.dialog_notice_detail);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Width is 80% of screen width, truncated: a 720 px wide screen yields 576 px.
        params.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_know).setOnClickListener(this);
        findViewById(R.id.tv_no_tip).setOnClickListener(this);
    }
    /**
     * 设置回调
     */
    public void setCallback(NoticeDetailDialog.Callback callback) {
        this.callback = callback;
    }
    public interface Callback {
        /**
         * 确认按钮点击回调
         */
        void doConfirm();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_know:
                if (callback != null) {
                    callback.doConfirm();
                }
                // The dialog closes whether or not a callback is set.
                dismiss();
                break;
            case R.id.tv_no_tip:
                // Exit runs before dismiss, using the activity passed in at construction.
                ActivityStack.getInstance().exitApp(activity);
                dismiss();
                break;
            default:break;
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
