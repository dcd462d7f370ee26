/*
 * Date and duration helpers. Static methods turn millisecond spans into strings such as "1天1小时1分"
 * or "01:02:03:456", and parse dash-separated date strings into epoch millis. Instance methods,
 * reached through getInstance(), compare dates by stripping "-" and comparing the eight-digit
 * yyyyMMdd integers, which order correctly because year, month and day run from most to least
 * significant. Each SimpleDateFormat is created inside the call that uses it.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * date utils
 */
public class DateUtil {

    private void reserved(){
    }

    /**
     * Today plus twenty years in yyyyMMdd form, the upper bound for isAfterLimit.
     * GregorianCalendar.add clamps a Feb 29 that does not exist in the target year to Feb 28.
     */
    private String futureDateKey(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date current = new Date();
        Calendar c = new GregorianCalendar();
        c.setTime(current);
        c.add(Calendar.YEAR, 20);
        Date future = c.getTime();
        return sdf.format(future);
    }

    /**
     * Values of 0 or below give "00". Values of 100 or more are returned at full length, e.g. 125
     * hours gives "125".
     */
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

    /**
     * Pads the milliseconds field: 7 gives "007", 42 gives "042", and 0 or below gives "000".
     */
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

    /**
     * 格式化时长
     */
    public static String formatDuration(long millis){
        // Takes whole days first, then hours and minutes of the remainder; seconds are dropped.
        // For example, 90,061,000 ms gives 1 day with 3,661,000 ms left, which is 1 hour and 1
        // minute, so the result is "1天1小时1分".
        int days = (int) (millis / 1000 / 60 / 60 / 24);
        int hours = (int) ((millis - 1000L * 60 * 60 * 24 * days) / 1000 / 60 / 60);
        int minutes = (int) (((millis - 1000L * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / 1000 / 60);

        // Leading zero units are left out, so anything under a minute prints as "0分".
        if (days >= 1) {
            return days + "天" + hours + "小时" + minutes + "分";
        } else if (hours >= 1) {
            return hours + "小时" + minutes + "分";
        } else {
            return minutes + "分";
        }
    }

    public static String formatElapsed(long milliseconds){
        // Hours are not wrapped at 24. For example, 3,723,456 ms gives 1 hour, 62 % 60 = 2
        // minutes, 3723 % 60 = 3 seconds and 456 ms, so the result is "01:02:03:456".
        long hours = (milliseconds/(60*60*1000));
        long minutes = ((milliseconds/(60*1000))%60);
        long seconds = ((milliseconds/1000)%60);
        long ms = milliseconds%1000;
        return twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds) + ":" + threeDigits(ms);
    }

    /**
     * 39,600,000 ms, which is eleven hours. The product fits in an int before it is widened to
     * long.
     */
    public static final long TIME_OFFSET_MILLIS = 11*60*60*1000;

    private static DateUtil instance;

    public static DateUtil getInstance() {
        if (instance == null) {
            instance = new DateUtil();
        }
        return instance;
    }

    private static String padTwo(int i) {
        return (i >= 10) ? (i + "") : ("0" + i);
    }

    /**
     *
     * @param date  yyyy-MM-dd
     */
    public static long parseDayMillis(String date) {
        // past starts as the current time, so an unparseable string returns now instead of
        // throwing. Parsing uses the default time zone, so the result is local midnight of that
        // day.
        Date past = new Date();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            past = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return past.getTime();
    }

    /**
     *
     * @param date yyyy-MM-dd HH:mm:ss
     */
    public static long parseDateTimeMillis(String date) {
        // Same rule as parseDayMillis: a parse failure returns the current time in millis.
        Date past = new Date();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            past = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return past.getTime();
    }

    /**
     * examples: input => 2017-07-08 00:00:00.0 return => 0708
     */
    public String extractMonthDay(final String longDateString) {
        String monthDay = "";
        try {
            // Any exception, such as null input or fewer than two dashes in the date part, leaves
            // "" as the result.
            String[] chips = longDateString.split(" ");
            String shortDate = chips[0];
            chips = shortDate.split("-");
            monthDay = chips[1] + chips[2]; // month + day
        } catch (Exception e) {
        }
        return monthDay;
    }

    public String formatDateMinute(final Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    /**
     * 判断是否在今天之后
     *
     * @param date yyyy-MM-dd 比如 2107-08-08
     * @return true 如果是今天之后
     */
    public boolean isAfterToday(final String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        } else {
            boolean flag = false;
            String dateString = "";
            // The input must contain "-". A dashless string leaves dateString empty, and
            // Integer.parseInt("") then throws NumberFormatException to the caller.
            if (date.contains("-")) {
                dateString = date.replaceAll("-", "");
            }
            int dateInt = Integer.parseInt(dateString);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CANADA);
            String nowTime = sdf.format(new Date());
            int nowTimeInt = Integer.parseInt(nowTime);
            // A date equal to today gives false; only a later calendar day counts.
            if (dateInt > nowTimeInt) {
                flag = true;
            }
            return flag;
        }
    }

    public String todayCompact() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(date);
    }

    public String todayCompactDigits(){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(date);
    }

    /**
     * 保存获得VIP打折时间
     */
    public void saveVipDiscountTime(final Context context) {
        long now = System.currentTimeMillis();
        // Saved as a Long, so putValue calls putLong. SharedPrefsHelper must already have been
        // constructed, because its static editor is set only there.
        SharedPrefsHelper.putValue("vip_discount_time", now);
    }

    public String formatClock(final long millis) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        // format(Object) takes the long as a Number and formats it as the wall-clock time of that
        // epoch instant in the default zone, not as a duration.
        return format.format(millis);
    }

    public String formatSeconds(final int seconds) {
        int hour = 0;
        int minute = 0;
        int second = seconds;
        // For example, 3725 s gives hour 1, then 3725 % 3600 = 125, which is minute 2 and second
        // 5, so the result is "01:02:05". Under 60 s, second is the input itself. Hours are not
        // wrapped.
        if (seconds >= 60) {
            if (seconds >= 3600) {
                hour = seconds / 3600;
                minute = seconds % 3600 / 60;
                second = seconds % 3600 % 60;
            } else {
                minute = seconds / 60;
                second = seconds % 60;
            }
        }
        return padTwo(hour) + ":" + padTwo(minute) + ":" + padTwo(second);
    }

    /**
     * 是否超过20年的界限
     *
     * @param date yyyy-MM-dd
     */
    public boolean isAfterLimit(final String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        String dateString = "";
        // Same dash rule as isAfterToday. The result is true only for days after the same calendar
        // day twenty years from now.
        if (date.contains("-")) {
            dateString = date.replaceAll("-", "");
        }
        int dateInt = Integer.parseInt(dateString);
        String nowTime = futureDateKey();
        int nowTimeInt = Integer.parseInt(nowTime);
        if (dateInt > nowTimeInt) {
            return true;
        }
        return false;
    }

    public String formatSecondsFromMillis(final long millis) {
        // millis / 1000 is long division, so fractions of a second are cut off before the Double
        // wrapper. For example, 61,500 ms gives 61 s, which prints as "00:01:01".
        int seconds = new Double(millis / 1000).intValue();
        int hour = 0;
        int minute = 0;
        int second = seconds;
        if (seconds >= 60) {
            if (seconds >= 3600) {
                hour = seconds / 3600;
                minute = seconds % 3600 / 60;
                second = seconds % 3600 % 60;
            } else {
                minute = seconds / 60;
                second = seconds % 60;
            }
        }
        return padTwo(hour) + ":" + padTwo(minute) + ":" + padTwo(second);
    }

    /**
     * 取"-"后的部分，仅当其含有"."时去掉"."后返回，否则返回空串
     */
    public String extractSuffixDigits(final String shortDate) {
        String formatDate = "";
        if (!TextUtils.isEmpty(shortDate)) {
            try {
                if (shortDate.contains("-")) {
                    // Only chips[1] is used, so parts after a second dash are ignored. split drops
                    // trailing empty parts, so "abc-" has no chips[1]; the exception is caught and
                    // "" is returned.
                    String[] chips = shortDate.split("-");
                    String suffix = chips[1];
                    if (suffix.contains(".")) {
                        formatDate = suffix.replace(".","");
                    }
                }
            } catch (Exception e) {
            }
        }
        return formatDate;
    }

}
