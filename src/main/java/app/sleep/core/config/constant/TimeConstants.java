package app.sleep.core.config.constant;

/**
 * Options of the alarm wheels: item i of HOURS is hour i, item i of MINUTES is minute i.
 */
public class TimeConstants {

    public static final String[] HOURS = new String[24];
    public static final String[] MINUTES = new String[60];

    static {
        for (int i = 0; i < MINUTES.length; i++) {
            MINUTES[i] = String.format("%02d", i);
            if (i < HOURS.length) {
                HOURS[i] = MINUTES[i];
            }
        }
    }
}
