package cn.com.selledex.shoufubao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The date rules of the query screens: dates are "yyyy-MM-dd" unless a pattern is given.
 */
public class TimeUtil {

    private static final String DAY = "yyyy-MM-dd";

    /**
     * 1 when date1 is after date2, -1 when it is before, 0 when they are the same day or either
     * one can't be read (an empty date included).
     */
    public static int compare_date(String date1, String date2) {
        return compare_date(date1, date2, DAY);
    }

    public static int compare_date(String date1, String date2, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            long t1 = format.parse(date1).getTime();
            long t2 = format.parse(date2).getTime();
            return t1 > t2 ? 1 : (t1 < t2 ? -1 : 0);
        } catch (ParseException | NullPointerException e) {
            LogUtils.loge("compare_date: " + date1 + ", " + date2);
            return 0;
        }
    }

    /** Today moved by distanceDay days (0 is today, -1 yesterday), as "yyyy-MM-dd". */
    public static String getOldDate(int distanceDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, distanceDay);
        return format(calendar);
    }

    /** Days from startDate to endDate (negative when the end is first); 0 when either can't be read. */
    public static long dateDiff(String startDate, String endDate, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            long diff = format.parse(endDate).getTime() - format.parse(startDate).getTime();
            return Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException | NullPointerException e) {
            LogUtils.loge("dateDiff: " + startDate + ", " + endDate);
            return 0;
        }
    }

    /** The date moved by the given number of months (0 is the same day, -1 a month before), as "yyyy-MM-dd". */
    public static String getMonthAgo(Date date, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, month);
        return format(calendar);
    }

    public static String getCurrentMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar);
    }

    public static String getBeforeMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return format(calendar);
    }

    public static String getBeforeMonthLastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar);
    }

    public static boolean isLastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH) == calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat(DAY).format(calendar.getTime());
    }
}
