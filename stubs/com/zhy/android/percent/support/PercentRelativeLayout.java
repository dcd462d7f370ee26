// Stand-in for com.zhy.android.percent.support.PercentRelativeLayout of zhy's percent-support-extends,
// which no served registry holds. The layouts give it no percent attributes, so it lays out as the
// RelativeLayout it extends.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
