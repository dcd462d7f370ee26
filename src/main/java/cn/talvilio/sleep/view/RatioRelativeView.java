/*
 * A RelativeLayout that, given an exact width and a positive ratio attribute, forces its height to
 * the width divided by that ratio.
 */
package cn.talvilio.sleep.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.talvilio.sleep.R;

public class RatioRelativeView extends RelativeLayout {

    /**
     * Read from the ratio attribute; zero, the default, leaves measuring unchanged.
     */
    private float ratio;//宽高比

    public RatioRelativeView(Context context) {
        this(context,null);
    }

    public RatioRelativeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RatioRelativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
    }

    /**
     * 注意：
     *      R.styleable.LoweImageView对应定义 declare-styleable
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.LoweImageView);
        ratio=array.getFloat(R.styleable.LoweImageView_ratio,0);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureMode=MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only an exact width drives the ratio; other width modes measure as a plain
        // RelativeLayout.
        if (measureMode == MeasureSpec.EXACTLY){
            if (ratio>0){
                // Adding 0.5 before the int cast rounds: width 300 with ratio 1.5 gives 200.5, so
                // 200; width 301 gives 201.17, so 201.
                float height=width/ratio+0.5f;
                heightMeasureSpec=MeasureSpec.makeMeasureSpec((int) height,MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
