package cn.com.selledex.shoufubao.utils;

/**
 * Checks on what the user typed.
 */
public class FormatUtil {

    /** True for null, "" and text of blanks only. */
    public static boolean isStringEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
