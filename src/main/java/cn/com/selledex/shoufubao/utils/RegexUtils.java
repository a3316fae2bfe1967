package cn.com.selledex.shoufubao.utils;

import java.util.regex.Pattern;

/**
 * Rules on what is typed: special characters, and the form of a resident ID number.
 */
public class RegexUtils {

    /** Anything other than letters, digits and Chinese characters. */
    private static final Pattern EX_CHAR = Pattern.compile("[^0-9A-Za-z\\u4e00-\\u9fa5]");
    /** 18 places: area, birth date (19xx/20xx), sequence and a check digit or X. */
    private static final Pattern ID_18 = Pattern.compile(
            "[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]");
    /** The older 15 places: area, birth date (yyMMdd) and sequence. */
    private static final Pattern ID_15 = Pattern.compile(
            "[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}");

    /** True when the text holds a special character. */
    public static boolean compileExChar(String str) {
        return str != null && EX_CHAR.matcher(str).find();
    }

    /** True for a resident ID number of 18 or 15 places. */
    public static boolean rxPersonCard(String str) {
        return str != null && (ID_18.matcher(str).matches() || ID_15.matcher(str).matches());
    }
}
