/*
 * Forwards each content change notification to the owning service as onStateChanged(type, key),
 * using values fixed at construction; a null owner makes it a no-op.
 */
package identifier.vivo;

import android.database.ContentObserver;

public class VivoStateObserver extends ContentObserver {
    private static final String TAG = "VMS_SDK_Observer";
    private String key;
    private VivoIdentifierService owner;
    private int type;

    public VivoStateObserver(VivoIdentifierService service, int type, String key) {
        // With a null Handler, onChange runs on the thread delivering the notification.
        super(null);
        this.owner = service;
        this.type = type;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (this.owner != null) {
            this.owner.onStateChanged(this.type, this.key);
        }
    }
}
