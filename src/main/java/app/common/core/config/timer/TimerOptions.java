package app.common.core.config.timer;

public class TimerOptions {

    /**
     * Focus lengths in minutes, as plain integer strings; the first (5) is the default.
     */
    public static final String[] MINUTES = {"5", "10", "15", "20", "25", "30", "40", "45", "50", "60", "90", "120"};
}
