/*
 * A VideoView whose measured size comes only from the parent's measure specs, so it fills the
 * space offered instead of sizing to the video.
 */
package cn.talvilio.sleep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a zero suggested size, getDefaultSize returns the spec size for EXACTLY and AT_MOST
        // and zero for UNSPECIFIED.
        int w = getDefaultSize(0, widthMeasureSpec);
        int h = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }
}
