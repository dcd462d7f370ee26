/*
 * Runs a countdown by scheduling a TimerTask at a fixed rate on a java.util.Timer and posting
 * onTick, onFinish and onCancel through a Handler. State goes FINISH to START on start, START to
 * PAUSE on pause, back to START on resume, and to FINISH on zero, stop or reset. Pause discards
 * the Timer but keeps remaining, so the next task counts on from there. Control methods and the
 * finishing path are synchronized because ticks run on the Timer's own thread.
 */
package countdown.timer;

import android.os.Handler;


import java.util.Timer;
import java.util.TimerTask;

/**
 * CountdownTimer(定时器)
 * 利用定时器{@link java.util.Timer} 实现了倒计时器
 */
public class CountdownTimer implements TimerControl {

  private long totalTime, remaining, interval;
  private TimerState state = TimerState.FINISH;  // 初始状态
  private TimerCallback callback;  // 通知界面变化

  private Timer timer;
  private Handler handler;

  /**
   * Leaves totalTime and interval at zero; scheduleAtFixedRate rejects a zero period, so
   * setInterval needs a positive value before start.
   */
  @Deprecated
  public CountdownTimer() {
    this.handler = new Handler();
  }

  private void cancelTimer() {
    // A cancelled Timer cannot schedule again, so the field is cleared and start creates a new
    // one.
    timer.cancel();
    timer.purge();
    timer = null;
  }

  /* 结束定时计时器，参数cancel为真时触发取消回调函数，否则触发结束回调函数 */
  private synchronized void finishOrCancel(final boolean cancel) {
    // While paused, timer is null but the countdown is still open, so stop() cancels it too.
    if (state != TimerState.FINISH) {
      if (timer != null) {
        cancelTimer();
      }

      // Restores the full duration so a later start counts from the beginning.
      remaining = totalTime;
      state = TimerState.FINISH;

      handler.post(new Runnable() {
        @Override public void run() {
          if (callback != null) {
            if (cancel) {
              callback.onCancel();
            } else {
              callback.onFinish();
            }
          }
        }
      });
    }
  }

  public long getRemaining() {
    return remaining;
  }

  /**
   * 创建循环时间计时器, 以毫秒为更新标准，处理函数处理累计与回调
   */
  public TimerTask createTickTask() {
    return new TimerTask() {
      // 首次运行时的时间标记
      private long firstTick = -1;

      @Override
      public void run() {
        if (firstTick < 0) {
          // Example: totalTime 10000, resumed with remaining 6000 and first run at T gives
          // firstTick T-4000; a run at T+1000 then yields remaining 5000.
          firstTick = scheduledExecutionTime() - (totalTime - remaining);  // 首次时间不一定从0开始
          final long tick = remaining;
          handler.post(new Runnable() {
            @Override
            public void run() {
              if (callback != null) {
                callback.onTick(tick);
              }
            }
          });
        } else {
          remaining = totalTime - (scheduledExecutionTime() - firstTick);  // 多次计时依首次为标准
          final long tick = remaining;
          handler.post(new Runnable() {
            @Override
            public void run() {
              if (callback != null) {
                callback.onTick(tick);
              }
            }
          });

          // With totalTime 10000 and interval 3000, ticks report 10000, 7000, 4000, 1000, then
          // -2000 before finishing, so onTick can see a negative value.
          if (remaining <= 0) {
            finishOrCancel(false);
          }
        }
      }
    };
  }

  public TimerState getState() {
    return state;
  }

  public boolean isFinished() {
    return state == TimerState.FINISH;
  }

  public boolean isStarted() {
    return state == TimerState.START;
  }

  @Deprecated
  public void setTotalTime(long totalTime) {
    this.totalTime = totalTime;
    this.remaining = totalTime;
  }

  @Deprecated
  public void setInterval(long interval) {
    this.interval = interval;
  }

  public void setCallback(TimerCallback callback) {
    this.callback = callback;
  }

  @Override
  public synchronized void pause() {
    if (timer != null && state == TimerState.START) {
      cancelTimer();
      state = TimerState.PAUSE;
    }
  }

  @Override
  public synchronized void reset() {
    if (timer != null) {
      cancelTimer();
    }

    remaining = totalTime;
    state = TimerState.FINISH;
  }

  @Override
  public void resume() {
    if (state == TimerState.PAUSE) {
      start();
    }
  }

  @Override
  public synchronized void start() {
    if (timer == null && state != TimerState.START) {
      timer = new Timer();
      // 调度必须指定延迟时间
      timer.scheduleAtFixedRate(createTickTask(), 0, interval);
      state = TimerState.START;
    }
  }

  @Override
  public void stop() {
    finishOrCancel(true);
  }


  /**
   * Constructor of {@link CountdownTimer}.
   */
  public CountdownTimer(long totalTime, long interval) {
    setTotalTime(totalTime);
    setInterval(interval);

    // 回调投递到创建线程的Looper
    this.handler = new Handler();
  }

}
