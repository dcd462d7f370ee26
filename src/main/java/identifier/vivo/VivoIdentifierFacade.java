/*
 * Static entry points that look up a VivoIdentifierService on each call and delegate to it. Most
 * methods use getInstance, while the backup OAID and AAID getters use getBackupInstance. When the
 * lookup yields null, string and list getters return null and boolean checks return false. Callers
 * therefore cannot tell a missing service from a missing value.
 */
package identifier.vivo;

import android.content.Context;

import java.util.List;

public class VivoIdentifierFacade {
    /**
     * getInstance serves only as a null guard here. The answer comes from the static
     * VivoIdentifierService.isSupported, not from the instance.
     */
    public static boolean isSupported(Context context) {
        VivoIdentifierService service = VivoIdentifierService.getInstance(context);
        if (service == null) {
            return false;
        }
        return VivoIdentifierService.isSupported();
    }

    public static String getPackageName(Context context) {
        VivoIdentifierService vivoIdentifierService = VivoIdentifierService.getInstance(context);
        return vivoIdentifierService == null ? null : vivoIdentifierService.getPackageName();
    }

    public static String getVaid(Context context) {
        VivoIdentifierService vivoIdentifierService = VivoIdentifierService.getInstance(context);
        return vivoIdentifierService == null ? null : vivoIdentifierService.getVaid();
    }

    /**
     * Reads from the backup instance rather than the one returned by getInstance.
     */
    public static String getBackupOaid(Context context) {
        VivoIdentifierService service = VivoIdentifierService.getBackupInstance(context);
        return service == null ? null : service.getBackupOaid();
    }

    public static String getUdid(Context context) {
        VivoIdentifierService vivoIdentifierService = VivoIdentifierService.getInstance(context);
        return vivoIdentifierService == null ? null : vivoIdentifierService.getUdid();
    }

    public static String getOaid(Context context) {
        VivoIdentifierService vivoIdentifierService = VivoIdentifierService.getInstance(context);
        return vivoIdentifierService == null ? null : vivoIdentifierService.getOaid();
    }

    public static String getOaidStatus(Context context) {
        VivoIdentifierService vivoIdentifierService = VivoIdentifierService.getInstance(context);
        return vivoIdentifierService == null ? null : vivoIdentifierService.getOaidStatus();
    }

    public static String getAaid(Context context) {
        VivoIdentifierService vivoIdentifierService = VivoIdentifierService.getInstance(context);
        return vivoIdentifierService == null ? null : vivoIdentifierService.getAaid();
    }

    /**
     * A null service reports false, meaning not limited. Otherwise the filter is passed to the
     * service unchanged.
     */
    public static boolean isAppLimited(Context context, List<String> filter) {
        VivoIdentifierService service = VivoIdentifierService.getInstance(context);
        if (service == null) {
            return false;
        }
        return service.isAppLimited(filter);
    }

    public static String getStatistics(Context context) {
        VivoIdentifierService vivoIdentifierService = VivoIdentifierService.getInstance(context);
        return vivoIdentifierService == null ? null : vivoIdentifierService.getStatistics();
    }

    /**
     * Returns the service's raw List as is, or null when no service is available.
     */
    public static List getAppStatuses(Context context, List<String> filter) {
        VivoIdentifierService service = VivoIdentifierService.getInstance(context);
        return service == null ? null : service.getAppStatuses(filter);
    }

    /**
     * Like getBackupOaid, it depends only on getBackupInstance.
     */
    public static String getBackupAaid(Context context) {
        VivoIdentifierService service = VivoIdentifierService.getBackupInstance(context);
        return service == null ? null : service.getBackupAaid();
    }

    public static String getVersion(Context context) {
        VivoIdentifierService vivoIdentifierService = VivoIdentifierService.getInstance(context);
        return vivoIdentifierService == null ? null : vivoIdentifierService.getVersion();
    }
}
