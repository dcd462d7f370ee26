/*
 * Sends one click-tracking record to the event-track endpoint and does not wait for it. The same
 * string fills both clickEvent and clickPoint, and isVip is 1 or 0 from the user config. Both the
 * result and any error go to empty handlers, so the caller never learns the outcome.
 */
package app.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

import app.api.ApiEndpoints;

import cn.talvilio.sleep.common.UserModeConfig;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
  public static void reportClickEvent(String clickEvent) {
    Map<String, Object> map = new HashMap<>();
    // 点击事件
    map.put("clickEvent", clickEvent);
    // 点击点位
    map.put("clickPoint", clickEvent);
    if(UserModeConfig.getInstance().isVipIsValid()) {
      map.put("isVip", 1);
    } else {
      map.put("isVip", 0);
    }
    // 上报
    RxHttp.postEncryptJson(ApiEndpoints.reportEventTrackPath)
              .addAll(map).asResponseList(String.class)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(result -> {
              }, error -> {
              });
  }
}
