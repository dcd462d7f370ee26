package app.util;

/**
 * Text checks the dialogs, base screens and the VIP page use. Empty means null or only whitespace,
 * as in ObjectUtils.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return ObjectUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * True for a non-empty run of decimal digits, so the text can go to Integer.parseInt.
     */
    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
