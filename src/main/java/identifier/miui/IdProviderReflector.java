/*
 * Loads a platform ID provider class by reflection once, in the static initializer, creates one
 * instance of it and looks up four getters that each take a Context. Each public getter passes its
 * cached Method to invokeForString, which calls it on that shared instance. If any loading step
 * fails, the fields it had not reached stay null, so isSupported can report false and the affected
 * getters return null.
 */
package identifier.miui;

import android.content.Context;

import java.lang.reflect.Method;

public class IdProviderReflector {
    private static Class<?> providerClass = null;
    private static Method udidMethod = null;
    private static Method oaidMethod = null;
    private static Object providerInstance = null;
    private static Method aaidMethod = null;
    private static Method vaidMethod = null;

    public static String getUdid(Context context) {
        return invokeForString(context, udidMethod);
    }

    /**
     * Returns null when the instance or method was never resolved, when the call throws, or when
     * it returns null. A non-String result fails the cast inside the try, so it also ends as null.
     */
    private static String invokeForString(Context context, Method method) {
        if (providerInstance != null && method != null) {
            try {
                Object ret = method.invoke(providerInstance, context);
                if (ret != null) {
                    return (String) ret;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * True once the class loaded and its no-arg instance was created, even if some getter lookups
     * failed afterwards; those getters still return null.
     */
    public static boolean isSupported() {
        return (providerClass == null || providerInstance == null) ? false : true;
    }

    public static String getOaid(Context context) {
        return invokeForString(context, oaidMethod);
    }

    public static String getAaid(Context context) {
        return invokeForString(context, aaidMethod);
    }

    private static final String TAG = "IdentifierManager";

    public static String getVaid(Context context) {
        return invokeForString(context, vaidMethod);
    }

    static {
        // Steps run in order and the first exception stops the rest, so a missing getOAID leaves
        // udidMethod set but oaidMethod, vaidMethod and aaidMethod null.
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstance = providerClass.newInstance();
            udidMethod = providerClass.getMethod("getUDID", new Class[]{Context.class});
            oaidMethod = providerClass.getMethod("getOAID", new Class[]{Context.class});
            vaidMethod = providerClass.getMethod("getVAID", new Class[]{Context.class});
            aaidMethod = providerClass.getMethod("getAAID", new Class[]{Context.class});
        } catch (Exception e) {
        }
    }
}
