/*
 * Holds at most one StringCallback; setListener replaces it, and results sent while none is set
 * are dropped.
 */
package app.util;

/** 这是一个通知器。用于将结果通过回调通知给指定的接收者。 */
public class ResultNotifier {
  private StringCallback listener = null;

  public void setListener(StringCallback listener) {
    this.listener = listener;
  }

  public void notifyResult(String result) {
    if (listener == null) {
      return;
    }
    listener.onResult(result);
  }
}
