/*
 * Static helpers that convert between byte arrays, hex strings, bit strings and small integers,
 * plus Java object serialization. The methods hold no state apart from the shared trailerBytes
 * array used by appendTrailer. Multi-byte conversions are big-endian unless the name ends in LE.
 * Hex output is uppercase from bytesToHex and bytesToHexUpper, and lowercase from byteToHex,
 * bitsToHex, byteToHexString and bytesToHexSpaced. Several array and string methods, such as
 * hexToBytesStrict, bytesToShorts and appendTrailer, have no null check.
 */
package com.jalsania.pos.nfc.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.NumberFormat;
import java.util.Arrays;

/**
 * 数据处理相关函数
 */
public class HandleData {
    /**
     * Status word 90 00 added by appendTrailer. The array is public and mutable, so changing its
     * contents changes every later trailer.
     */
    public static byte[] trailerBytes = {(byte) 0x90, 0x00};

    /**
     * Turns two ASCII hex-digit bytes into one byte. Each digit is decoded from a "0x" string, and
     * the high digit is shifted left four bits and XORed with the low one. Example: '9' and 'F'
     * give 0x90 ^ 0x0F = 0x9F. A byte that is not a hex digit makes Byte.decode throw
     * NumberFormatException.
     */
    public static byte combineNibbles(byte highNibble, byte lowNibble) {
        String temp = "0x" + new String(new byte[]{highNibble});//高位
        byte result;
        result = Byte.decode(temp);
        result = (byte) (result << 4);
        temp = "0x" + new String(new byte[]{lowNibble});//低位
        result = (byte) (result ^ Byte.decode(temp));
        return result;
    }

    /**
     * Accepts only a 4- or 8-character binary string. Null or any other length returns 0, the same
     * value as a parsed "0000".
     */
    public static byte parseBitString(String input) {
        if (input == null) {
            return 0;
        }
        int len = input.length();

        if ((len != 4) && (len != 8)) {
            return 0;
        }

        if (len == 8) {
            // An 8-character string whose first character is not '0' is read as a negative
            // two's-complement byte: "11111111" gives 255 - 256 = -1.
            if (input.charAt(0) != '0') {
                return (byte) (Integer.parseInt(input, 2) - 256);
            }
        }

        return (byte) Integer.parseInt(input, 2);
    }

    /**
     * Reads four bytes big-endian from offset as an unsigned value; offset + 3 must lie inside
     * data.
     */
    public static long readUInt32(byte[] data, int offset) {
        int b1 = data[offset] & 0xFF;
        int b2 = data[(offset + 1)] & 0xFF;
        int b3 = data[(offset + 2)] & 0xFF;
        int b4 = data[(offset + 3)] & 0xFF;

        b1 <<= 24;
        b2 <<= 16;
        b3 <<= 8;

        // b1 shifted by 24 can be negative, and widening the int to long sign-extends it, so the
        // mask restores the unsigned value: FF 00 00 01 gives 4278190081.
        long result = b1 | b2 | b3 | b4;
        return result & 0xFFFFFFFFL;//取int类型补码的低32位
    }

    /**
     * Most significant bit first, one '0' or '1' per bit: 0x05 gives "00000101".
     */
    public static String toBitString(byte data) {
        return "" + (byte) (data >> 7 & 0x1) + (byte) (data >> 6 & 0x1) + (byte) (data >> 5 & 0x1)
                + (byte) (data >> 4 & 0x1) + (byte) (data >> 3 & 0x1) + (byte) (data >> 2 & 0x1)
                + (byte) (data >> 1 & 0x1) + (byte) (data >> 0 & 0x1);
    }

    private static final String HEX_DIGITS = "0123456789ABCDEF";

    private static void appendHexByte(StringBuffer sb, byte ch) {
        // '\004' is the char value 4, so this shift takes the high nibble; the digits come out
        // uppercase.
        sb.append(HEX_DIGITS.charAt(0xF & ch >> '\004'));
        sb.append(HEX_DIGITS.charAt(0xF & ch));
    }

    /**
     * Keeps only the low 16 bits, big-endian: 0x12345 gives 23 45. i = 0 shifts by 8 and i = 1 by
     * 0.
     */
    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = ((byte) (value >>> 8 * (1 - i) & 0xFF));
        }
        return bytes;
    }

    /**
     * Same as intToBytes for a long: only the low 16 bits survive, so 0x10000 gives 00 00.
     */
    public static byte[] longToBytes(long value) {
        byte[] bytes = new byte[2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = ((byte) (int) (value >>> 8 * (1 - i) & 0xFF));
        }
        return bytes;
    }

    /**
     * Uses Java serialization. Returns null when writing fails, including when the object is not
     * Serializable, because NotSerializableException is an IOException.
     */
    public static byte[] serialize(Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] bytes = null;
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            oos.flush();
            bytes = baos.toByteArray();
            oos.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * Big-endian: 0x1234 gives 12 34.
     */
    public static byte[] shortToBytes(short value) {
        byte[] bytes = new byte[2];
        bytes[0] = ((byte) (value >> 8));
        bytes[1] = ((byte) value);
        return bytes;
    }

    /**
     * Returns the bitwise NOT of each byte by way of hex text, since ~data[i] is an int. Example:
     * 0x0F gives -16, hex fffffff0, trimmed to f0; 0xF0 gives 15, hex f, padded to 0f.
     */
    public static byte[] complementToBytes(byte data[]) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            String hex = Integer.toHexString(~data[i]);

            if (hex.length() > 2) {
                hex = hex.substring(hex.length() - 2, hex.length());
            } else {
                if (hex.length() < 2) {
                    hex = "0" + hex;
                }
            }
            stringBuffer.append(hex);
        }
        return hexToBytes(stringBuffer.toString());
    }

    /**
     * Null gives null. Otherwise each short becomes two big-endian bytes in order, so the result
     * is twice as long.
     */
    public static byte[] shortsToBytes(short[] values) {
        if (values == null) {
            return null;
        }
        byte[] bytes = new byte[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            System.arraycopy(shortToBytes(values[i]), 0, bytes, i * 2, 2);
        }
        return bytes;
    }

    /**
     * Lowercase digits via Character.forDigit. The mask drops the sign bits that >>> keeps after
     * byte-to-int promotion, so 0xAB gives "ab".
     */
    public static String byteToHex(byte data) {
        char[] buf = new char[2];
        buf[0] = Character.forDigit((data >>> 4) & 0xF, 16);
        buf[1] = Character.forDigit(data & 0xF, 16);
        return new StringBuilder().append(buf).toString();
    }

    /**
     * Little-endian: 0x12345678 gives 78 56 34 12.
     */
    public static byte[] intToBytesLE(int input) {
        byte bytes[] = new byte[4];
        bytes[0] = (byte) ((input) & 0xFF);
        bytes[1] = (byte) ((input >> 8) & 0xFF);
        bytes[2] = (byte) ((input >> 16) & 0xFF);
        bytes[3] = (byte) (input >>> 24);

        return bytes;
    }

    /**
     * Null gives null. An odd trailing character is ignored, and any non-hex pair throws
     * NumberFormatException. Example: "1aFF" gives 1A FF.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return null;
        }

        int len = hex.length() / 2;
        byte[] r = new byte[len];
        for (int i = 0; i < r.length; i++) {
            r[i] = (Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16)).byteValue();
        }

        return r;
    }

    /**
     * Each byte becomes eight 0/1 bytes, most significant bit first, so the result is eight times
     * longer.
     */
    public static byte[] bytesToBits(byte[] data) {
        byte[] result = new byte[data.length * 8];
        for (int i = 0; i < data.length; i++) {
            byte[] temp = byteToBits(data[i]);
            System.arraycopy(temp, 0, result, i * 8, temp.length);
        }
        return result;
    }

    /**
     * Needs a non-empty string whose length is a multiple of 8, else returns null. Every four
     * characters form one lowercase hex digit, so "00011010" gives "1a".
     */
    public static String bitsToHex(String bin_str) {
        if (bin_str != null && !bin_str.equals("") && bin_str.length() % 8 == 0) {
            StringBuffer hex = new StringBuffer();
            for (int i = 0; i < bin_str.length(); i += 4) {
                int dig = 0;
                for (int j = 0; j < 4; j++) {
                    dig += Integer.parseInt(bin_str.substring(i + j, i + j + 1)) << 4 - j - 1;
                }
                hex.append(Integer.toHexString(dig));
            }
            return hex.toString();
        } else {
            return null;
        }
    }

    /**
     * Null gives an empty string; otherwise each byte becomes two uppercase digits.
     */
    public static String bytesToHex(byte[] data) {
        if (data == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            appendHexByte(sb, data[i]);
        }

        return sb.toString();
    }

    /**
     * Fills the array from the end with the lowest bit, shifting right each step, so index 0 ends
     * up holding the top bit. Sign extension from the shift has no effect because each step reads
     * only bit 0.
     */
    public static byte[] byteToBits(byte data) {
        byte[] result = new byte[8];
        for (int i = 7; i >= 0; i--) {
            result[i] = ((byte) (data & 0x1));
            data = (byte) (data >> 1);
        }
        return result;
    }

    /**
     * Formatted by Arrays.toString: 0x05 gives "[0, 0, 0, 0, 0, 1, 0, 1]".
     */
    public static String byteToBitString(byte data) {
        return Arrays.toString(byteToBits(data));
    }

    /**
     * Formats amt with the default locale's currency format, drops the first character, parses the
     * rest again and keeps only the integer part, left-padded with zeros to 12 digits. In a US
     * locale, "12.34" becomes "$12.34", then 12.34, then "000000000012". The second parse throws
     * if the remaining text is not a plain number.
     */
    public static String formatAmount(String amt) {
        Double dAmt = Double.valueOf(amt);
        NumberFormat nf = NumberFormat.getCurrencyInstance();
        nf.setGroupingUsed(false);
        String strAmt = nf.format(dAmt);
        Double dAmt2 = Double.parseDouble(strAmt.substring(1));
        String result = "";
        // 不足12位，左补零
        int addLeft = 12 - Integer.toString(dAmt2.intValue()).length();
        for (int i = 0; i < addLeft; i++) {
            result = result + "0";
        }
        result += Integer.toString(dAmt2.intValue());
        return result;
    }

    /**
     * A one-byte array gives that byte sign-extended, so 0x80 gives -128. Longer arrays use the
     * first two bytes big-endian and ignore the rest; an empty array throws.
     */
    public static short bytesToShort(byte[] bytes) {
        int s;
        if (bytes.length < 2) {
            s = bytes[0];
        } else {
            s = bytes[0] & 0xFF;
            s <<= 8;
            s |= (bytes[1] & 0xFF);
        }
        return (short) s;
    }

    public static int unsignedByte(byte a) {
        return a & 0xFF;
    }

    //16进制的hex数据转为byte
    public static byte[] hexToBytesStrict(String hex) {
        // Like hexToBytes but throws NullPointerException on null; Integer.parseInt plus the cast
        // turns "FF" into -1.
        int len = hex.length() / 2;
        byte[] r = new byte[len];
        for (int i = 0; i < r.length; i++) {
            r[i] = ((byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16));
        }

        return r;
    }


    /**
     * An odd final byte becomes the high byte of the last short, with a zero low byte: 12 34 56
     * gives 0x1234 and 0x5600.
     */
    public static short[] bytesToShorts(byte[] data) {
        int len = data.length % 2 != 0 ? data.length / 2 + 1 : data.length / 2;
        short[] shorts = new short[len];
        int i = 0;
        for (int key = 0; key < data.length; key += 2) {
            byte[] tempByte = new byte[2];
            if (data.length - key < 2) {
                System.arraycopy(data, key, tempByte, 0, data.length - key);
            } else {
                System.arraycopy(data, key, tempByte, 0, 2);
            }
            shorts[i] = bytesToShort(tempByte);
            if (i < len) {
                i++;
            }
        }
        return shorts;
    }

    /**
     * 功能：小端格式的前两个字节转 int。<br/>
     * 小端格式即低字节在前。<br/>
     * 参数：入参小端字节数组。<br/>
     * 返回：转化后的int值。<br/>
     */

    public static int bytesToIntLE(byte[] bytes) {

        // Example: 34 12 gives 0x1234. Bytes after the second are ignored, and fewer than two
        // throws.
        int int1 = bytes[0] & 0xFF;
        int int2 = (bytes[1] << 8) & 0xFF00;

        return int1 | int2;
    }

    //byte数据转化成字符
    public static String byteToHexString(byte b) {
        // No zero padding: 0x0A gives "a" and 0xF0 gives "f0".
        int i;
        i = b;
        if (i < 0) {
            i += 256;
        }
        return Integer.toHexString(i);
    }

    /**
     * Returns null when bytes is null or reading fails for any reason, since every Exception is
     * caught and printed.
     */
    public static Object deserialize(byte[] bytes) {
        Object object = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            object = ois.readObject();
            ois.close();
            bais.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Copies src and adds the two trailerBytes, so 6F 00 becomes 6F 00 90 00. src must not be
     * null.
     */
    public static byte[] appendTrailer(byte[] src) {
        byte[] response = new byte[src.length + 2];  //状态字:9000表示成功
        System.arraycopy(src, 0, response, 0, src.length);
        System.arraycopy(trailerBytes, 0, response, src.length, trailerBytes.length);
        return response;
    }

    /**
     * Uppercase with zero padding. Null or empty input returns null, whereas bytesToHex returns an
     * empty string.
     */
    public static String bytesToHexUpper(byte[] b) {
        StringBuffer out = new StringBuffer();
        if (b != null && b.length > 0) {
            for (int i = 0; i < b.length; i++) {
                String temp = Integer.toHexString((b[i] & 0xFF));
                if (temp.length() < 2) {
                    out.append(0);
                }
                out.append(temp);
            }
            return out.toString().toUpperCase();
        }
        return null;
    }

    /**
     * 格式化接受的数据
     */
    public static String bytesToHexSpaced(byte[] bytes) {
        // Lowercase pairs, each followed by a space, trailing space included: 0A FF gives "0a ff
        // ".
        StringBuffer sb = new StringBuffer();
        int n = 0;
        for (byte b : bytes) {
            n = b & 0xFF;
            sb.append(String.format("%02x ", n));
        }
        return sb.toString();
    }


}
