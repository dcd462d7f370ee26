package http.wrapper.utils;

import com.daldero.library.net.encrypt.ZJEncrypt;

import java.lang.reflect.Type;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * Decrypts an envelope's data: the plain text for a String, otherwise the JSON read as the type.
 */
public final class DecryptUtil {
    private DecryptUtil() {
    }

    public static Object decrypt(String encrypted, Type type) {
        String plain = ZJEncrypt.ZJ_decode(encrypted);
        return type == String.class ? plain : GsonUtil.getGson().fromJson(plain, type);
    }
}
