// Stand-in for com.zhy.android.percent.support.PercentLinearLayout of zhy's percent-support-extends,
// which no served registry holds. The layouts give it no percent attributes, so it lays out as the
// LinearLayout it extends.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
