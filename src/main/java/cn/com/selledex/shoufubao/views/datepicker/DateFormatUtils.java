package cn.com.selledex.shoufubao.views.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Dates of the date picker: "yyyy-MM-dd", or "yyyy-MM-dd HH:mm" with the time.
 */
public class DateFormatUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    /** The time in milliseconds of the text, or 0 when it can't be read. */
    public static long str2Long(String dateStr, boolean showTime) {
        try {
            return new SimpleDateFormat(showTime ? DATE_TIME : DATE).parse(dateStr.trim()).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String long2Str(long timestamp, boolean showTime) {
        return new SimpleDateFormat(showTime ? DATE_TIME : DATE).format(timestamp);
    }
}
