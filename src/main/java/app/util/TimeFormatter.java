/*
 * Formats a millisecond count as HH:mm:ss, HH:mm, HH:mm:ss:SSS or mm:ss, with the same padding
 * helpers as DateUtil. The modulo makes hours wrap at 24 and minutes at 60, so a 25-hour span
 * prints starting with "01" and mm:ss drops whole hours.
 */
package app.util;

public class TimeFormatter {

    private static String twoDigits(long val){
        if (val > 0){
            if(val < 10){
                return "0"+val;
            }else {
                return String.valueOf(val);
            }
        }else {
            return "00";
        }
    }

    private static String threeDigits(long val){
        if (val > 0){
            if(val < 10){
                return "00"+val;
            }else if (val < 100){
                return "0"+val;
            }
            else {
                return String.valueOf(val);
            }
        }else {
            return "000";
        }
    }

    public static String formatHms(long milliseconds){

        // For example, 90,061,000 ms gives 25 hours, and 25 % 24 = 1; it also gives 1501 % 60 = 1
        // minute and 90061 % 60 = 1 second, so the result is "01:01:01".
        long hours = (milliseconds/(60*60*1000)%24);
        long minutes = ((milliseconds/(60*1000))%60);
        long seconds = ((milliseconds/1000)%60);

        return twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds);
    }

    public static String formatHourMinute(long milliseconds){
        long hours = (milliseconds/(60*60*1000)%24);
        long minutes = ((milliseconds/(60*1000))%60);
        return twoDigits(hours)+ ":" + twoDigits(minutes);
    }

    public static String formatHmsMillis(long milliseconds){
        long hours = (milliseconds/(60*60*1000)%24);
        long minutes = ((milliseconds/(60*1000))%60);
        long seconds = ((milliseconds/1000)%60);
        long ms = milliseconds%1000;
        return twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds) + ":" + threeDigits(ms);
    }

    /**
     * 分秒
     */
    public static String formatMinSec(long milliseconds){
        // For example, 3,725,000 ms gives 62 % 60 = 2 minutes and 5 seconds, so the result is
        // "02:05" and the hour is lost. This suits spans under one hour.
        long minutes = ((milliseconds/(60*1000))%60);
        long seconds = ((milliseconds/1000)%60);
        return twoDigits(minutes) + ":" + twoDigits(seconds);
    }
}
