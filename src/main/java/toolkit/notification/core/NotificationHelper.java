/*
 * The constructor creates the channel once. build then turns a title, a text and a small icon into
 * a notification on that channel, shaped by the current NotificationOptions. The defaults have
 * sound and vibration on and no content intent. setOptions replaces them for later builds only.
 */
package toolkit.notification.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Builds notifications on one channel, creating the channel (Android 8+) on construction.
 */
public class NotificationHelper {

    private final Context context;
    private final String channelId;
    private NotificationOptions options = new NotificationOptions();

    public NotificationHelper(Context context, String channelId, String channelName) {
        this.context = context;
        this.channelId = channelId;
        // Channels exist from API 26. Creating a channel whose id already exists keeps the
        // importance and settings it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void setOptions(NotificationOptions options) {
        this.options = options;
    }

    public Notification build(String title, String content, int smallIcon) {
        // With setOnlyAlertOnce, updating the same notification alerts only the first time.
        // setSilent follows globalSound, so with sound off the notification makes no sound and
        // does not vibrate.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(options.getPendingIntent())
                .setOnlyAlertOnce(true)
                .setSilent(!options.isGlobalSound());
        if (options.isGlobalSound()) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        // A one-entry pattern of 0 ms asks for no vibration. From Android 8 the channel's settings
        // govern vibration instead.
        if (!options.isVibrate()) {
            builder.setVibrate(new long[]{0});
        }
        return builder.build();
    }
}
