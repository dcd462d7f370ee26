package countdown.timer;

/**
 * 定时器的事件回调
 */
public interface TimerCallback {

  /* 回调函数中尽量不要进行复杂与长时间的操作 */

  void onTick(long remaining);  // 运行时的回调

  /**
   * CountdownTimer posts onCancel after stop(), and onFinish once remaining drops to zero or
   * below.
   */
  void onCancel();  // 取消定时器时的回调

  void onFinish();  // 自然结束定时器的回调

}
