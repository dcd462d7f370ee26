package app.core.common.util;

import com.daldero.library.net.encrypt.ZJEncrypt;

/**
 * Signature of a sign string (SignJsonParam).
 */
public final class SignUtils {
    private SignUtils() {
    }

    public static String createSign(String content) {
        return ZJEncrypt.ZJ_sign(null, content);
    }
}
