/*
 * Shows a centered confirm/cancel dialog whose title, message and button labels can be set before
 * or after it is shown. Values set before show are stored in fields and copied into the views by
 * initView, which onCreate runs; setters called after that write to the views directly. Both
 * buttons route through onClick to the ConfirmCallback, and neither click dismisses the dialog, so
 * the callback owner must close it.
 */
package app.dialog;

import app.util.ObjectUtils;
import app.util.StringUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.talvilio.sleep.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener  {
    private String title;
    private String message;
    private String confirmText;
    private String cancelText;
    private Context context;
    // 用户点击按钮后的回调
    private ConfirmCallback listener;

    // 控件
    private TextView titleView;
    private TextView messageView;
    private TextView confirmButton;
    private TextView cancelButton;

    // 构造方法
    public ConfirmDialog(Context context) {
        // Uses the dialog_custom style; the layout is not inflated here, so no view exists until
        // onCreate.
        super(context, R.style.dialog_custom);

        this.context = context;
    }

    // 初始化控件
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        setContentView(view);
        titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.describe);
        confirmButton= view.findViewById(R.id.confirm);
        cancelButton= view.findViewById(R.id.cancel);


        // An empty title or message keeps whatever text the layout already defines.
        if (StringUtils.isNotEmpty(title))
        {
            titleView.setText(title);
        }

        if (StringUtils.isNotEmpty(message))
        {
            messageView.setText(message);
        }
        // 设置按钮文字
        if (ObjectUtils.isNotEmpty(confirmText))
        {
            confirmButton.setText(confirmText);
        }
        if (ObjectUtils.isNotEmpty(cancelText))
        {
            cancelButton.setText(cancelText);
        }
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // 设置宽度
        Window window = getWindow();
        // Width is 80% of the screen width in pixels, truncated: a 1080 px wide display gives 864
        // px.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(layoutParams);

    }

    /**
     * 设置按钮文字
     */
    public void setButtonTexts(String confirmText, String cancelText) {
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        // Before onCreate the button fields are still null, so the labels are only stored and
        // initView applies them later.
        if (ObjectUtils.isNotEmpty(confirmButton) && ObjectUtils.isNotEmpty(cancelButton)) {
            confirmButton.setText(confirmText);
            cancelButton.setText(cancelText);
        }
    }

    /**
     * 设置回调
     */
    public void setCallback(ConfirmCallback callback) {
        this.listener = callback;
    }

    /**
     * 设置标题和内容
     */
    public void setTitleAndMessage(String title, String message) {
        this.title = title;
        this.message = message;
        // Unlike initView, this path writes the text even when it is null or empty, replacing the
        // layout's default text.
        if (ObjectUtils.isNotEmpty(titleView) && ObjectUtils.isNotEmpty(messageView)) {
            this.titleView.setText(title);
            this.messageView.setText(message);
        }
    }

    public interface ConfirmCallback {
        /**
         * 用户点击确认按钮后的回调
         */
        void doConfirm();

        /**
         * 用户点击取消按钮后的回调
         */

        void doCancel();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // A missing callback makes the click do nothing; the dialog stays open in every
                // case.
                if (listener != null) {
                    listener.doConfirm();
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.doCancel();
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
        }
        // initView runs here, so the layout and stored field values are applied when the dialog is
        // first created, not at construction.
        initView();
    }
}
