/*
 * Shows a one-button dialog that holds a title and a message built by
 * TextSpanHelper.createServiceWechatSpan. The shared instance keeps no state, and each call builds
 * a new PayResultDialog.
 */
package app.util;

import android.content.Context;

import app.dialog.PayResultDialog;

public class QueryResultDialog {
    private QueryResultDialog() {
    }

    private static QueryResultDialog instance;

    public static QueryResultDialog getInstance() {
        if (instance == null) {
            instance = new QueryResultDialog();
        }
        return instance;
    }

    public void showQueryResult(final Context ctx) {
        final PayResultDialog dialog = new PayResultDialog(ctx);
        dialog.setTitleText("查询结果");
        dialog.setMessageText(TextSpanHelper.createServiceWechatSpan(ctx));
        // The confirm button only dismisses the dialog that owns it, which is captured through the
        // final local variable.
        dialog.setResultListener("知道了", new PayResultDialog.OnResultListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
