package app.core.common.constant;

public class AppConstants {

    public static class LittleSleep {
        /**
         * Nap lengths in minutes, as plain integer strings; the first is the default.
         */
        public static final String[] MINUTE_OPTIONS = {"10", "15", "20", "25", "30", "40", "50", "60"};
    }
}
