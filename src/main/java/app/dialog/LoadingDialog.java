/*
 * Progress dialog using the dialog_loading layout, optionally with a custom message in its mTv
 * text view. The message is fixed at construction and applied once in onCreate, as there is no
 * setter. Touch events reaching the dialog are ignored, so an outside touch does not cancel it.
 */
package app.dialog;

import app.util.StringUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.talvilio.sleep.R;

public class LoadingDialog extends ProgressDialog {
    private String message;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    /**
     * Same as the two-argument form but with an explicit theme resource.
     */
    public LoadingDialog(@NonNull Context context, int themeResId, String message) {
        super(context, themeResId);
        this.message = message;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false bypasses Dialog's default cancel-on-outside-touch handling.
        return false;
    }

    public void bindDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // A null or empty message leaves the layout's default text in place.
        if (StringUtils.isNotEmpty(message)) {
            TextView mTv = findViewById(R.id.mTv);
            mTv.setText(message);
        }
    }

    public LoadingDialog(@NonNull Context context, String message, boolean b) {
        super(context);
        this.message =message;
    }
}
