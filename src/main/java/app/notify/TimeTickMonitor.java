/*
 * Forwards the system's once-a-minute time tick broadcast to a single listener. register stores
 * the listener and registers the inner receiver on the given context, and the receiver reads the
 * listener field on each tick. Call unregister only after register, because the platform throws
 * for a receiver that was never registered.
 */
package app.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** 当前时间更新发现器 */
public class TimeTickMonitor {

  /**
   * 每分钟调用一次
   */
  public interface TickListener {
    void onTick();
  }

  private TickReceiver receiver;
  private Context context;
  private TickListener listener;

  public TimeTickMonitor(Context context) {
    this.context = context;
    receiver = new TickReceiver();
  }

  public void register(TickListener listener) {
    this.listener = listener;
    if (receiver != null) {
      IntentFilter filter = new IntentFilter();
      filter.addAction(Intent.ACTION_TIME_TICK);
      // The time tick reaches only receivers registered at runtime like this one, not receivers
      // declared in the manifest.
      context.registerReceiver(receiver, filter);
    }
  }

  public void unregister() {
    if (receiver != null) {
      context.unregisterReceiver(receiver);
    }
  }

  private class TickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent == null) {
        return;
      }
      String action = intent.getAction();
      switch (action) {
        case Intent.ACTION_TIME_TICK:
          if (listener != null) {
            listener.onTick();
          }
          break;
      }
    }
  }
}
