package app.util;

import OooO0oo.OooO00o.o0000oO0.OooO00o.OooO0o0.OooO0O0;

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
    OooOOOo.OooO0o0.OooOO0o.o0OO00O.o0000Ooo(ApiEndpoints.reportEventTrackPath)
              .o000OOo0(map).Ooooo0o(String.class)
              .o00o000O(OooO0O0.OooO0Oo())
              .o00oooo(result -> {
              }, error -> {
              });
  }
}
