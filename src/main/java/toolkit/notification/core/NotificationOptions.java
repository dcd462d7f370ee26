/*
 * Holds the three settings that NotificationHelper.build reads, with sound and vibration on and no
 * content intent until set. Each setter returns this, so calls chain, e.g. new
 * NotificationOptions().setGlobalSound(false).setVibrate(false).
 */
package toolkit.notification.core;

import android.app.PendingIntent;

/**
 * Settings of the notifications that {@link NotificationHelper} builds.
 */
public class NotificationOptions {

    private boolean globalSound = true;
    private boolean vibrate = true;
    private PendingIntent pendingIntent;

    /**
     * true plays the default notification sound, false posts silently.
     */
    public NotificationOptions setGlobalSound(boolean globalSound) {
        this.globalSound = globalSound;
        return this;
    }

    /**
     * false makes build set a single 0 ms vibration pattern.
     */
    public NotificationOptions setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /**
     * null leaves the notification without a tap action.
     */
    public NotificationOptions setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
        return this;
    }

    public boolean isGlobalSound() {
        return globalSound;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
