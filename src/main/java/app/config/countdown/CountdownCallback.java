/*
 * Callback for a countdown: onTick gets a Long time, plus finish and cancel notifications.
 */
package app.config.countdown;

public interface CountdownCallback {

    void onTick(Long time);

    void onFinish();

    void onCancel();


}
