/*
 * Permission request dialog using the default dialog theme and the
 * dialog_permission_request_express layout. Its yes and no buttons call onAgree and onRefuse on
 * the Callback, read through getCallback at click time, so a callback set after show still takes
 * effect. Neither button dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import cn.talvilio.sleep.R;

/**
 * 权限申请弹出窗口
 *
 */
public class PermissionRequestDialog extends Dialog {
    private PermissionRequestDialog.Callback callback;

    public PermissionRequestDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_request_express);
        // Listeners are bound after the content view is set, since findViewById searches that
        // view.
        bindClickListeners();
    }

    /**
     * 设置回调
     */
    public void setCallback(PermissionRequestDialog.Callback callback) {
        this.callback = callback;
    }
    public interface Callback {
        /**
         * 确认按钮点击回调
         */
        void onAgree();

        /**
         * 取消按钮点击回调
         */
        void onRefuse();
    }

    private void bindClickListeners() {
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback makes the tap a no-op.
                if (getCallback() != null) {
                    getCallback().onAgree();
                }
            }
        });

        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCallback() != null) {
                    getCallback().onRefuse();
                }
            }
        });
    }

    public Callback getCallback() {
        return callback;
    }

}
