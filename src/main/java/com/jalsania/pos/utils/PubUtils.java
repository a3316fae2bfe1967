/*
 * Static helpers that convert between byte arrays, hex text, integers, query strings and
 * twelve-digit amount strings. Several are built from the others: stringToHex feeds bytesToHex,
 * hexBytesCopy uses bytesToHexString, copyAndParseHex reads bytes as UTF-8 hex text and passes it
 * to hexStringToBytes, and hexStringToInt chains hexStringToBytes into bytesToInt. The methods
 * keep no state, and empty or null input is handled differently from one method to the next.
 */
package com.jalsania.pos.utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PubUtils {
    public PubUtils() {
    }

    //整型转换成指定长度的十六进制字符串,不足左补0,超长返回null
    public static String toPaddedHex(int value, int length)
    {
        // Hex digits of value, left-padded with '0' to length digits and uppercased.
        // toPaddedHex(255, 4) gives "00FF", and more than length digits gives null.
        String hex = Integer.toString(value, 16);
        if(hex.length() > length)
            return null;
        for(; hex.length() < length; hex = "0" + hex)
            ;
        return hex.toUpperCase();
    }

    /**
     * Each byte is masked with 0xFF so a negative byte still gives two digits, e.g. (byte)0xAB
     * gives "ab" and then "AB", and 0x05 is padded to "05". An empty array gives "" and a null
     * array throws NullPointerException.
     */
    public static String bytesToHex(byte[] bytesnumber) {
        StringBuffer stringbuffer = new StringBuffer();
        for (int i = 0;i < bytesnumber.length;++i) {
            String s = Integer.toHexString(bytesnumber[i] & 0xFF);
            if (s.length() == 1)
                s = "0" + s;
            stringbuffer.append(s);
        }
        return stringbuffer.toString().toUpperCase();
    }

    public static String bytesToHexPrefix(byte bytes[], int count) {
        // Null or empty input throws here, whereas bytesToHexRange and bytesToHexString return ""
        // for the same input.
        if (bytes == null || bytes.length < 1)
            throw new IllegalArgumentException("this byteArray must not be null or empty");
        StringBuilder stringbuilder = new StringBuilder();
        // Only the first count bytes are converted. A count above the array length throws
        // ArrayIndexOutOfBoundsException; the empty check does not cover that.
        for (int j = 0; j < count; j++) {
            if ((bytes[j] & 0xFF) < 16)
                stringbuilder.append("0");
            stringbuilder.append(Integer.toHexString(bytes[j] & 0xFF));
        }
        return stringbuilder.toString().toUpperCase();
    }

    //将字节数组格式化成十六进制字符串
    public static String bytesToHexRange(byte bytes[], int start, int end)
    {
        StringBuffer stringbuffer = new StringBuffer();
        // Null and empty arrays both return "" before the range is used, and start and end are not
        // checked; start >= end also yields "".
        if(bytes == null)
            return "";
        if(bytes.length == 0)
            return "";
        // Converts from index start up to, not including, end. {0x0A, 0xFF, 0x01} with start=0,
        // end=2 gives "0AFF".
        for(; start < end; start++)
        {
            String s = Integer.toString(bytes[start] & 0xff, 16);
            if(s.length() != 2)
                s = "0" + s;
            stringbuffer.append(s);
        }
        return stringbuffer.toString().toUpperCase();
    }

    //整型转换成小端序字节数组
    public static byte[] intToBytes(int i)
    {
        // Little-endian order: 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}, the reverse of the
        // order bytesToInt reads.
        return (new byte[] {
                (byte)(i & 0xff), (byte)(i >> 8 & 0xff), (byte)(i >> 16 & 0xff), (byte)(i >>> 24)
        });
    }

    //十六进制字符串转换成字节数组
    public static byte[] hexToBytes(String bytesstr) {
        int bytesnumber = 0;
        // The output holds length/2 bytes, so with an odd length the last character is dropped:
        // "A1B" gives {0xA1}.
        if (bytesstr == null || bytesstr.length() == 0)
            throw new IllegalArgumentException("this hexString must not be empty");
        bytesstr = bytesstr.toUpperCase();
        byte bytes[] = new byte[bytesstr.length() / 2];
        int i = 0;
        for (int j = 0; j < bytes.length; j++) {
            bytesnumber = Character.digit(bytesstr.charAt(i), 16);
            bytesnumber = (byte) (bytesnumber & 0xFF);
            i++;
            // High nibble shifted left four bits, ORed with the low nibble: "A1" gives 10<<4 | 1 =
            // 0xA1; the final byte cast drops the sign-extended bits.
            bytes[j] = (byte) (Character.digit(bytesstr.charAt(i), 16) & 0xFF | (byte) (bytesnumber << 4));
            i++;
        }
        return bytes;
    }

    /**
     * Turns a decimal amount into a twelve-digit string in hundredths: "12" gives "1200", "12.5"
     * gives "1250", and both are padded to "000000001250"-style width. The digits must fit an int,
     * or Integer.parseInt throws NumberFormatException.
     */
    public static String formatAmount(String amount) {
        int index = amount.indexOf(".");
        String strAmount = "";
        if (index == -1) {
            strAmount = amount + "00";
        } else {
            strAmount = amount.substring(0, index) + amount.substring(index  + 1, amount.length());
            // A single decimal digit is padded with one zero so "12.5" counts as 1250 hundredths
            // rather than 125.
            strAmount = strAmount + (amount.substring(index + 1, amount.length()).length() == 1 ? "0" : "");
        }
        return String.format("%012d", Integer.parseInt(strAmount));
    }

    //字节数组格式化成十六进制字符串
    public static String bytesToHexString(byte bytes[])
    {
        // Same conversion as bytesToHexRange across the whole array; null and empty both give "".
        StringBuffer stringbuffer = new StringBuffer();
        if(bytes == null)
            return "";
        if(bytes.length == 0)
            return "";
        for(int i = 0; i < bytes.length; i++)
        {
            String s = Integer.toString(bytes[i] & 0xff, 16);
            if(s.length() != 2)
                s = "0" + s;
            stringbuffer.append(s);
        }

        return stringbuffer.toString().toUpperCase();
    }

    //将字节数组按转入的len长度格式化成十六进制字符串
    public static String bytesToHexLength(byte bytes[], int len) {
        StringBuffer stringbuffer = new StringBuffer();
        // Unlike bytesToHexString, a null array throws NullPointerException, and len is not capped
        // at bytes.length, so a larger len throws ArrayIndexOutOfBoundsException.
        if (bytes.length == 0 || len == 0)
            return ""; 
        for (int i = 0; i < len; i++) {
            String s = Integer.toString(bytes[i] & 0xff, 16);
            if (s.length() != 2)
                s = "0" + s;
            stringbuffer.append(s);
        }
        return stringbuffer.toString().toUpperCase();
    }

    //字节数组转换成数字整型
    public static int bytesToInt(byte bytes[])
    {
        // Big-endian, one to four bytes: {0x01, 0x02} gives 258. More than four bytes returns 0,
        // four bytes with the top bit set give a negative int, and an empty array reaches the last
        // branch and throws ArrayIndexOutOfBoundsException.
        int value = 0;
        if(bytes.length <= 4)
            if(bytes.length == 1)
                value = bytes[0] & 0xff;
            else
            if(bytes.length == 2)
                value = (bytes[0] & 0xff) << 8 | bytes[1] & 0xff;
            else
            if(bytes.length == 3)
                value = (bytes[0] & 0xff) << 16 | (bytes[1] & 0xff) << 8 | bytes[2] & 0xff;
            else
                value = (bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8 | bytes[3] & 0xff;
        return value;
    }

    //将字串转换为十六进制字串
    public static String stringToHex(String s)
    {
        // String.getBytes() uses the platform default charset, so "AB" gives 0x41 0x42 and then
        // "4142".
        return bytesToHex(s.getBytes());
    }

    //将字节数组按len长度拷贝并返回新的16进制字节数组
    public static byte[] copyAndParseHex(byte bytes[], int len) {
        // The bytes are read as hex text, e.g. the characters "0AFF" give {0x0A, 0xFF}. len is
        // capped at the array length, and an empty array or zero len returns null.
        if (bytes.length == 0 || len == 0)
            return null;
        len = Math.min(bytes.length, len);
        byte body[] = new byte[len];
        System.arraycopy(bytes, 0, body, 0, len);
        String strTmp = "";
        try {
            strTmp = new String(body, 0, len, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        // An odd-length text is padded with 'F', and any non-hex character makes the whole result
        // 0xFF bytes.
        return hexStringToBytes(strTmp);
    }

    /**
     * 金额格式化
     */
    public static String formatMoney(final String amount) {
        // Reads the last two characters as hundredths and strips leading zeros from the rest.
        // "000000001250" gives "0000000012", then "12", then "12.50". Input shorter than two
        // characters throws StringIndexOutOfBoundsException.
        if (amount.equals("000000000000")) {
            return "0.00";
        }

        String amountAbsolute = amount.substring(0, amount.length() - 2);
        int zeroCount = amountAbsolute.length();
        // The loop stops before the last digit, and an all-zero prefix keeps one zero:
        // "000000000050" gives zeroCount 10, adjusted to 9, so "0.50".
        for (int i = 0; i < amountAbsolute.length() - 1; i++) {
            if (!amountAbsolute.substring(i, i + 1).equalsIgnoreCase("0")) {
                zeroCount = i;
                break;
            }
        }
        if (zeroCount == amountAbsolute.length()) {
            zeroCount = zeroCount - 1;
        }
        amountAbsolute = amountAbsolute.substring(zeroCount);
        return (amountAbsolute + "." + amount.substring(amount.length() - 2, amount.length()));
    }

    //将字节数组按len长度拷贝并返回新的16进制字符串
    public static byte[] hexBytesCopy(byte bytes[], int len) {
        // Returns the ASCII bytes of the hex text rather than the raw bytes: {0x0A, 0xFF} gives
        // the characters '0','A','F','F', the reverse of copyAndParseHex.
        if (bytes.length == 0 || len == 0)
            return null;
        len = Math.min(bytes.length, len);
        byte body[] = new byte[len];
        System.arraycopy(bytes, 0, body, 0, len);
        String strTmp = bytesToHexString(body);
        return strTmp.getBytes();
    }

    /**
     * 字符串转换unicode
     */
    public static String stringToUnicodeHex(String string) {

        // Char values are not padded, so 'A' gives two digits, "41", while U+4E2D gives four,
        // "4E2D".
        StringBuffer unicode = new StringBuffer();
        String hex = "";
        for (int i = 0; i < string.length(); i++) {

            char c = string.charAt(i);   // 取出每一个字符
            hex = Integer.toHexString(c);// 转换为16进制
            unicode.append(hex);
        }
        return unicode.toString().toUpperCase();
    }

    /**
     * Hex转换成普通字符
     */
    public static String hexToString(String hex) {

        // Odd-length input returns null. A pair that fails to parse leaves a zero byte in place.
        // The bytes are decoded with the default charset and the text is uppercased, so "6162"
        // gives "ab" and then "AB".
        int length = 0;

        if (hex.length() % 2 != 0) {
            return null;
        }
        length = hex.length() / 2;
        byte[] buf = new byte[length];
        for (int i = 0; i < length; i++) {
            try {
                String ss = hex.substring(2*i, 2*i+2);
                int parseInt = Integer.parseInt(ss,16);
                buf[i] = (byte)(parseInt & 0xFF);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        String s;
        try {
            s = new String(buf);
        } catch (Exception e) {
            e.printStackTrace();
            s = hex;
        }
        return s.toUpperCase();
    }

    /**
     * Returns true at the first character outside 0-9, a-f and A-F; an empty string gives false.
     */
    public static boolean isNotHex(String val) {
        boolean result = false;
        for (int i = 0; i < val.length(); i++) {
            if ((val.charAt(i) >= '0' && val.charAt(i) <= '9') || (val.charAt(i) >= 'a' && val.charAt(i) <= 'f')
                    || (val.charAt(i) >= 'A' && val.charAt(i) <= 'F')) {

            } else {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * "ABC" is padded to "ABCF" and gives {0xAB, 0xCF}. The buffer is pre-filled with 0xFF and
     * returned unchanged when any non-hex character appears, so "ZZ" gives {0xFF}, and "" gives an
     * empty array.
     */
    public static byte[] hexStringToBytes(String hex) {
        if ((hex.length() % 2) != 0) {
            hex += 'F';
        }
        byte[] retBuf = new byte[hex.length() / 2];
        Arrays.fill(retBuf, (byte)0xFF);
        if (isNotHex(hex)) {
            return retBuf;
        }
        int i = 0;
        int j = 0;
        StringBuffer str = new StringBuffer(2);
        for (; i < hex.length(); i++) {
            // i advances twice per pass, once here and once in the for header, and the buffer is
            // cleared after each pair so it is reused.
            str.insert(0, hex.charAt(i++));
            str.insert(1, hex.charAt(i));
            retBuf[j++] = (byte)Integer.parseInt(str.toString(), 16);
            str.delete(0, 2);
        }
        return retBuf;
    }

    /**
     * 十六进制字符串转换成整型
     */
    public static int hexStringToInt(String content) {
        // "0102" gives {0x01, 0x02}, which is 258. More than eight hex digits gives 0 through
        // bytesToInt, and "" throws there on the empty array.
        return bytesToInt(hexStringToBytes(content));
    }


    public static Map<String, String> parseQueryString(String respondInfo)
    {
        List<String> keyValue = new ArrayList<String>();
        // "a=1&b=2" gives {a=1, b=2}. A repeated key keeps the last value. A pair with no '='
        // throws ArrayIndexOutOfBoundsException.
        String[] tarr = respondInfo.split("&");
        Map<String, String> resultMap = new HashMap<String, String>();
        int i = 0;
        for (String pair : tarr)
        {
            // Only the first '=' splits a pair, so "a=b=c" maps a to "b=c"; the counter i walks
            // the same elements as pair.
            resultMap.put(tarr[i].split("=", 2)[0], tarr[i].split("=", 2)[1]);
            i++;
        }

        return resultMap;
    }
}
