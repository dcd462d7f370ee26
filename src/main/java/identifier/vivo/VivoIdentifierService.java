/*
 * Two lazily created singletons, primary and backup, each hold their own provider client and
 * cache. Every getter maps to a type number and goes through query, which asks the client once per
 * type. It then serves the cached string until onStateChanged drops that type. Some types send the
 * app's package name as the query argument, others null. On a device where the property is not
 * "1", both instance getters return null, so callers must check before use.
 */
package identifier.vivo;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The vivo identifier service: reads the device identifiers from the vendor content providers
 * through {@link VivoIdProviderClient}, caching each value until {@link #onStateChanged} reports
 * that it changed. Only devices whose system property says so support it.
 */
public class VivoIdentifierService {
    private static final int TYPE_OAID = 0;
    private static final int TYPE_VAID = 1;
    private static final int TYPE_AAID = 2;
    private static final int TYPE_UDID = 3;
    private static final int TYPE_OAID_STATUS = 4;
    private static final int TYPE_ABE_GUID = 5;
    private static final int TYPE_STATISTICS = 7;
    /**
     * Kept for the process once made. The two instances have separate caches, so a value cached in
     * one is fetched again by the other.
     */
    private static VivoIdentifierService instance;
    private static VivoIdentifierService backupInstance;

    private final Context context;
    private final VivoIdProviderClient client;
    private final Map<Integer, String> cache = new HashMap<>();

    private VivoIdentifierService(Context context) {
        // The application context is kept, so an Activity passed in is not held by the singleton.
        this.context = context.getApplicationContext();
        this.client = new VivoIdProviderClient(this.context);
    }

    public static boolean isSupported() {
        try {
            // SystemProperties is not public API, so it is reached by reflection. Any failure,
            // such as a missing class or method, counts as unsupported.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return "1".equals(get.invoke(null, "persist.sys.identifierid.supported", "0"));
        } catch (Exception e) {
            return false;
        }
    }

    public static synchronized VivoIdentifierService getInstance(Context context) {
        // While the device is unsupported, no instance is made, null is returned, and the check
        // runs again on the next call.
        if (instance == null && isSupported()) {
            instance = new VivoIdentifierService(context);
        }
        return instance;
    }

    public static synchronized VivoIdentifierService getBackupInstance(Context context) {
        if (backupInstance == null && isSupported()) {
            backupInstance = new VivoIdentifierService(context);
        }
        return backupInstance;
    }

    private synchronized String query(int type, String query) {
        // containsKey, not a null check, is used, so a null answer from the client is cached too
        // and not asked again until onStateChanged removes it.
        if (!cache.containsKey(type)) {
            cache.put(type, client.queryId(type, query));
        }
        return cache.get(type);
    }

    public void onStateChanged(int type, String key) {
        synchronized (this) {
            // Only the type is used; key plays no part. It locks the same monitor as query, so a
            // removal cannot land between a fetch and its store.
            cache.remove(type);
        }
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getOaid() {
        return query(TYPE_OAID, null);
    }

    public String getVaid() {
        return query(TYPE_VAID, getPackageName());
    }

    public String getAaid() {
        return query(TYPE_AAID, getPackageName());
    }

    public String getUdid() {
        return query(TYPE_UDID, null);
    }

    public String getOaidStatus() {
        return query(TYPE_OAID_STATUS, getPackageName());
    }

    public String getBackupOaid() {
        return query(TYPE_ABE_GUID, null);
    }

    public String getBackupAaid() {
        // Returns the same cached value as getAaid.
        return getAaid();
    }

    public String getStatistics() {
        return query(TYPE_STATISTICS, getPackageName());
    }

    public String getVersion() {
        return String.valueOf(VivoIdentifierConstants.VERSION_CODE);
    }

    /** The app is limited when the vendor reports its OAID status as switched off ("1"). */
    public boolean isAppLimited(List<String> filter) {
        // The filter list plays no part in the answer.
        return "1".equals(getOaidStatus());
    }

    public List getAppStatuses(List<String> filter) {
        return null;
    }
}
