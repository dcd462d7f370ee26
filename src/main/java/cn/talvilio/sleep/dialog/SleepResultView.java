/*
 * Positioned popup that shows a given sleep state text, clears CountdownNotifier when it is
 * created, and closes itself 3 seconds later. tv_sleep_state is bound by ButterKnife.bind through
 * SleepResultView_ViewBinding at the start of onCreate, before the text is set, so the field is
 * null before then.
 */
package cn.talvilio.sleep.dialog;

import app.notify.CountdownNotifier;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talvilio.sleep.R;

import com.lxj.xpopup.core.PositionPopupView;

public class SleepResultView extends PositionPopupView implements View.OnClickListener {

    @BindView(R.id.tv_sleep_state)
    public TextView tv_sleep_state;
    private Activity activity;
    private String state;
    public SleepResultView(@NonNull Activity context,String state) {
        super(context);
        activity = context;
        this.state = state;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_sleep_state.setText(state);
        // Posted to the main looper so the dismiss runs on the UI thread 3000 ms after creation,
        // without user action.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },3000);
        // Runs at once in onCreate, before the delayed dismiss fires.
        CountdownNotifier.INSTANCE.clear();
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
        return R.layout.dialog_sleep_result;
    }
}
