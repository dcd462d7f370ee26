/*
 * Centered payment-failure dialog with a close button and a refresh button. An optional message
 * given at construction replaces the tv_content text when onCreate runs initView. Close dismisses
 * first and then reports cancel; refresh only reports doConfirm and leaves the dialog open, so the
 * caller decides whether to retry and dismiss.
 */
package app.dialog;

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

public class PayFailDialog extends Dialog implements View.OnClickListener  {

    private Context context;
    private String message;
    // 用户点击按钮后的回调
    private Callback callback;

    // 构造方法
    public PayFailDialog(Context context) {
        super(context, R.style.dialog_custom);

        this.context = context;
    }

    public PayFailDialog(Context context, String message) {
        // Delegates so the style and context are set the same way as in the one-argument form.
        this(context);
        this.message = message;
    }

    // 初始化控件
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_fail, null);
        setContentView(view);
        TextView tvClose = view.findViewById(R.id.tv_close);
        TextView tvRefresh = view.findViewById(R.id.tv_refresh);
        // Only null is skipped here; an empty string still overwrites the layout's text.
        if (message != null) {
            ((TextView) view.findViewById(R.id.tv_content)).setText(message);
        }

        tvRefresh.setOnClickListener(this);
        tvClose.setOnClickListener(this);


        // 设置宽度
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width is 80% of screen width, truncated to int: 1080 px gives 864 px.
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(layoutParams);

    }
    /**
     * 设置回调
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        /**
         * 用户点击确认按钮后的回调
         */
        void doConfirm();

        void cancel();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                // Dismiss is requested before the callback, so cancel runs after the dialog has
                // been told to close.
                dismiss();
                if (callback != null) {
                    callback.cancel();
                }
                break;
            case R.id.tv_refresh:
                // There is no dismiss on refresh; the dialog stays until the callback or caller
                // closes it.
                if (callback != null) {
                    callback.doConfirm();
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
        initView();
    }
}
