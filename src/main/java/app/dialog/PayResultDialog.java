/*
 * Payment result dialog whose title and styled message must be set before it is first shown.
 * onCreate builds the layout, finds views, copies the stored text once and binds the buttons;
 * later setter calls only change the fields. Confirm reports to the OnResultListener without
 * closing, while the close button dismisses without any callback. The dialog is not cancelable, so
 * the back key is handled in onKeyDown instead.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.talvilio.sleep.R;

/**
 * 支付结果的Dialog页面
 *
 */
public class PayResultDialog extends Dialog {


    private TextView closeButton;

    private TextView confirmButton;

    private TextView titleView;

    private TextView messageView;

    private String titleText;

    /**
     * Kept as a SpannableString so spans such as clickable links carry over into the message view.
     */
    private SpannableString messageText;


    private OnResultListener resultListener;

    public PayResultDialog(Context context) {
        
        super(context, R.style.dialog_custom);
        
    }

    private void findViews() {
        confirmButton = findViewById(R.id.yes);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        closeButton = findViewById(R.id.tv_close);
    }

    private void fillContent() {
        if (titleText != null) {
            titleView.setText(titleText);
        }

        if (messageText != null) {
            messageView.setText(messageText);
            // 设置 LinkMovementMethod，使文本中的链接可点击
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void bindClickListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultListener != null) {
                    resultListener.onConfirm();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayResultDialog.this.dismiss();
            }
        });
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setMessageText(SpannableString messageText) {
        this.messageText = messageText;
    }

    public void setResultListener(String cancel, OnResultListener listener) {
        this.resultListener = listener;
    }

    public interface OnResultListener {
        void onConfirm();
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // setCancelable(false) blocks the default back-key cancel, so this explicit dismiss is
        // what closes the dialog on back, followed by a short toast; the event still reaches
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            Toast.makeText(getContext(), "取消", Toast.LENGTH_SHORT).show();
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_pay_result);
        // Outside touches and the default back-key cancel are both disabled; only the buttons and
        // onKeyDown close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Order matters: views must be found before fillContent and bindClickListeners dereference
        // them.
        findViews();
        fillContent();
        bindClickListeners();
    }
}
