/*
 * Centered popup summarizing a finished focus session from NotifiyStateData. It shows the
 * start-end clock range, the end date as month and day, and the minutes that were selected. Both
 * the start and end times must be positive. Otherwise the popup closes right after creation
 * without filling the views. When the summary is shown it also clears CountdownNotifier, and the
 * close text view dismisses the popup.
 */
package cn.talvilio.sleep.dialog;

import app.notify.CountdownNotifier;
import app.util.DateUtil;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.entity.NotifiyStateData;

import com.lxj.xpopup.core.CenterPopupView;

import java.text.SimpleDateFormat;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SingleMindedView extends CenterPopupView implements View.OnClickListener {

    @BindView(R.id.tv_close)
    public TextView tv_close;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_time_duration)
    public TextView tv_time_duration;
    @BindView(R.id.tv_duration)
    public TextView tv_duration;

    private Activity activity;
    private NotifiyStateData data;
    /**
     * data must not be null, because onCreate reads its times without a check.
     */
    public SingleMindedView(@NonNull Activity context,NotifiyStateData data) {
        super(context);
        activity = context;
        this.data = data;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_close.setOnClickListener(this);
        long startTime = data.getStartTime();
        long endTime = data.getEndTime();
        // The summary is only filled when both times are above zero. A zero or negative value on
        // either side skips straight to dismiss.
        if(startTime>0&&endTime>0){
            tv_time_duration.setText(DateUtil.getInstance().formatClock(startTime)+"-"+DateUtil.getInstance().formatClock(endTime));
            // SimpleDateFormat.format accepts a Number as milliseconds since the epoch, so endTime
            // is read that way, in the default time zone.
            tv_date.setText(new SimpleDateFormat("MM月dd日").format(endTime));
            tv_duration.setText("刚刚专注了"+data.getSelectMin()+"分钟哟~");
            // The notifier is cleared only on the path where the summary is shown.
            CountdownNotifier.INSTANCE.clear();
        }else{
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_single_minded_result;
    }

    @Override
    public int getMaxWidth() {
        // Caps the width at 324 dp in screen pixels.
        return AutoSizeUtils.dp2px(activity,324);
    }
}
