/*
 * Shows a centered popup built from the dialog_alter_first_result layout that handles no input and
 * closes itself 1.5 seconds after it is created.
 */
package cn.talvilio.sleep.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import cn.talvilio.sleep.R;

import com.lxj.xpopup.core.CenterPopupView;

//首次提醒
public class AlterFirstView extends CenterPopupView implements View.OnClickListener {

    private Activity activity;

    public AlterFirstView(@NonNull Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The dismiss is posted to the main looper so it runs on the UI thread 1500 ms after
        // onCreate, closing the popup without any user action.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1500);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getMaxHeight() {
        return new DisplayMetrics().heightPixels;
    }

    @Override
    public int getMaxWidth() {
        return new DisplayMetrics().widthPixels;
    }



    @Override
    public int getImplLayoutId() {
        // The layout inflated as the popup's content.
        return R.layout.dialog_alter_first_result;
    }
}
