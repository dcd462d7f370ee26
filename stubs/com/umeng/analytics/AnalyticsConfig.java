// Stand-in for Umeng analytics (not served): the channel that UMConfigure was given.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class AnalyticsConfig {
    public static String getChannel(Context context) {
        String channel = UMConfigure.getChannel();
        return channel == null ? "" : channel;
    }
}
