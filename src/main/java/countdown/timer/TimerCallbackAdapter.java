/*
 * No-op versions of all three callbacks, so subclasses override only the events they need.
 */
package countdown.timer;

/**
 * 定时器的事件回调适配类
 */
public abstract class TimerCallbackAdapter implements TimerCallback {

  @Override
  public void onTick(long remaining) { }

  @Override
  public void onCancel() { }

  @Override
  public void onFinish() { }

}
