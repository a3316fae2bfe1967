/*
 * Parses and builds TLV data held as hex strings, with indexes counted in characters.
 * parseTlvListAll walks the top-level elements through parseTlvList, which uses TlvBean.parseTlv.
 * When isBerTlv is set and a tag is constructed, parseTlvList recurses into the value, so children
 * follow their parent in one flat list. parseTlvMap, parseTlvMapRecursive and parseTlvBeans wrap
 * that walk, while parseTlvBytes and parseTlvByteList mirror it but keep only a constructed flag
 * per element. buildTlv and its callers encode, and the extractTag family reads one element at an
 * index through PubUtils.
 */
package com.jalsania.pos.nfc.util;

import android.text.TextUtils;

import com.jalsania.pos.utils.PubUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TlvResolveUtil {
    //解析Tlv 结构
    private static int parseTlvList(String srcData, int index, List<TlvBean> lstTlv, boolean isBerTlv) {
        // Returns the character index just past the element at index, or 0 when it cannot be
        // parsed. The element is added before its children, and the parent's end index is returned
        // whatever the nested parse yields.
        int ret = 0;
        TlvBean tlvBean = new TlvBean();
        if (srcData == null)
            return 0;
        ret = tlvBean.parseTlv(srcData, index);
        if (ret == 0)
            return 0;

        lstTlv.add(tlvBean);

        if (tlvBean.getLengh() == 0) { //长度为0，没有值
            return ret;
        } else {
            if (isBerTlv && tlvBean.isRecombinationgData()) { //数据不是recombination: 0 recombination:1
                // The first child is parsed here, and any remaining children go through
                // parseTlvListAll on the rest of the value, all into the same list.
                int tmp = parseTlvList(tlvBean.getValue(), 0, lstTlv, isBerTlv);

                if (tmp < tlvBean.getValue().length())
                    parseTlvListAll(tlvBean.getValue().substring(tmp), lstTlv, isBerTlv);
            }
        }
        return ret;
    }

    /**
     * The length comes from value.length()/2 bytes. Up to 0x7F it is one byte, 0x80 to 0xFF gets
     * 81 plus one byte, and larger gets 82 plus two bytes. A 400-character value is 200 bytes, so
     * its prefix is 81 followed by the two-digit hex of 200. An empty or null value encodes as the
     * tag followed by 00.
     */
    private static String buildTlv(String tag, String value) {
        if (TextUtils.isEmpty(value))
            return tag + "00";

        int len = value.length() / 2;
        String lenStr = "";
        if (len > 0xFF)
            lenStr = "82" + PubUtils.toPaddedHex(len, 4);
        else if (len > 0x7F)
            lenStr = "81" + PubUtils.toPaddedHex(len, 2);
        else
            lenStr = PubUtils.toPaddedHex(len, 2);
        return tag + lenStr + value;
    }

    /**
     * Reads lst as alternating tag and value entries and joins their encodings in list order. An
     * odd-sized list throws IndexOutOfBoundsException on the last tag's missing value.
     */
    public static String buildTlvPairs(ArrayList<String> lst) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lst.size(); i += 2) {
            String tagStr = lst.get(i);
            String valueStr = lst.get(i + 1);
            sb.append(buildTlv(tagStr, valueStr));
        }
        return sb.toString();
    }

    /**
     * Elements come out in the map's iteration order, so a HashMap gives no fixed order.
     */
    public static String buildTlvMap(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append(buildTlv(entry.getKey(), entry.getValue()));
        }
        return sb.toString();
    }

    /**
     * Always parses in BER mode, so a constructed tag contributes both its whole value and each
     * nested element. Returns null if parsing fails. When a tag occurs more than once, the last
     * one in the flat list wins.
     */
    public static HashMap<String, String> parseTlvMap(String srcData) {
        HashMap<String, String> tlvMap = null;
        List<TlvBean> lstTlv = new ArrayList<TlvBean>();
        boolean ret = parseTlvListAll(srcData, lstTlv, true);
        if (!ret)
            return tlvMap;
        tlvMap = new HashMap<String, String>();
        for (TlvBean tlvBean : lstTlv)
            tlvMap.put(tlvBean.getStag(), tlvBean.getValue());
        return tlvMap;
    }

    /**
     * Same as parseTlvMap, with the BER flag chosen by the caller; with false, constructed values
     * stay whole.
     */
    public static HashMap<String, String> parseTlvMapRecursive(String srcData, boolean isBerTlv) {
        HashMap<String, String> tlvMap = null;
        List<TlvBean> lstTlv = new ArrayList<TlvBean>();
        boolean ret = parseTlvListAll(srcData, lstTlv, isBerTlv);
        if (!ret)
            return tlvMap;
        tlvMap = new HashMap<String, String>();
        for (TlvBean tlvBean : lstTlv)
            tlvMap.put(tlvBean.getStag(), tlvBean.getValue());
        return tlvMap;
    }

    // 0 表示是原元数据
    //1表示recombinationgData
    public static boolean parseTlvBytes(String srcData, ArrayList<Byte> lstTlv, boolean isBerTlv) {

        // Appends one Byte per element, 1 for a constructed tag and 0 otherwise, in the same
        // parent-then-children order as parseTlvListAll. Returns false for null or empty input or
        // when an element fails. An exception thrown later is printed, and true is still returned
        // with whatever was collected.
        boolean ret = true;
        if (srcData == null || srcData.length() == 0)
            return false;
        try {
            int index = 0;
            int srcDataLen = srcData.length();
            int i = 0;
            // A trailing 9000 status word is left out of the walk; everything before it must be
            // whole TLV elements.
            if (srcData.endsWith("9000"))
                srcDataLen = srcDataLen - 4;
            while (index < srcDataLen) {
                i++;
                System.out.println("++++++++=========i=" + i);
                ArrayList<Byte> arraylst = new ArrayList<Byte>();
                index = parseTlvByteList(srcData, index, arraylst, isBerTlv);
                if (index == 0) {  //不是Tlv结构
                    return false;
                }
                lstTlv.addAll(arraylst);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    //解析Tlv 结构
    public static boolean parseTlvListAll(String srcData, List<TlvBean> lstTlv, boolean isBerTlv) {
        // Walks top-level elements from index 0, with each pass returning the next index. Returns
        // false for null or empty input, or as soon as an element fails, leaving earlier elements
        // already in lstTlv.
        boolean ret = true;
        if (srcData == null || srcData.length() == 0)
            return false;
        try {
            int index = 0;
            int srcDataLen = srcData.length();
            // Example: 5A0212349000 stops at index 8, just after the 5A element, so the status
            // word is never parsed.
            if (srcData.endsWith("9000"))
                srcDataLen = srcDataLen - 4;
            while (index < srcDataLen) {
                ArrayList<TlvBean> arrayList = new ArrayList<TlvBean>();
                index = parseTlvList(srcData, index, arrayList, isBerTlv);
                if (index == 0) {  //不是Tlv结构
                    return false;
                }
                lstTlv.addAll(arrayList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the two or four hex characters of the tag at srcIndex. It takes four when the first
     * byte's low five bits are all set, as in 9F02.
     */
    public static String extractTag(String data, int srcIndex) {
        String tag = data.substring(srcIndex, srcIndex + 2);
        byte fristByte = (byte) PubUtils.bytesToInt(PubUtils.hexStringToBytes(tag));
        byte firstBits = (byte) (fristByte & 0x1F);
        if (firstBits == 0x1f) { //Tag 字段是2个字节:第一个字节的后5位为1
            tag = data.substring(srcIndex, srcIndex + 4);
        }
        return tag;
    }

    /**
     * Returns the character index just past the element's value. Length bytes 81 and 82 are
     * followed by one or two length bytes. Example: 9F0206000000001000 at 0 has tag 9F02, length
     * byte 06 at index 4 and the value starting at 6, so the result is 6 + 12 = 18.
     */
    public static int getTlvEndIndex(String data, int srcIndex) {
        String tag = extractTag(data, srcIndex);
        int valueLength;
        int index = srcIndex + tag.length();
        valueLength = PubUtils.hexStringToInt(data.substring(index, index + 2));
        if (valueLength > 0x80) {
            if (valueLength == 0x81) {
                valueLength = PubUtils.hexStringToInt(
                        data.substring(index + 2, index + 4));
                index += 4;
            } else if (valueLength == 0x82) {
                valueLength = PubUtils.hexStringToInt(
                        data.substring(index + 2, index + 6));
                index += 6;
            }
        } else {
            index += 2;
        }
        index += valueLength * 2;
        return index;
    }

    /**
     * Returns the value length in bytes, not characters, decoding the 81 and 82 forms as
     * getTlvEndIndex does.
     */
    public static int getTlvValueLength(String data, int srcIndex) {
        String tag = extractTag(data, srcIndex);
        int index = srcIndex + tag.length();
        int valueLength = PubUtils.hexStringToInt(
                data.substring(index, index + 2));
        if (valueLength > 0x80) {
            if (valueLength == 0x81) {
                valueLength = PubUtils.hexStringToInt(
                        data.substring(index + 2, index + 4));
            } else if (valueLength == 0x82) {
                valueLength = PubUtils.hexStringToInt(
                        data.substring(index + 2, index + 6));
            }
        }
        return valueLength;
    }

    //取data中srcIndex处tlv的值
    public static String getTlvValue(String data, int srcIndex) {
        // Uses the same length decoding as getTlvEndIndex but returns the value text; for
        // 9F0206000000001000 at 0 this is 000000001000.
        int index;
        String tag = extractTag(data, srcIndex);
        index = srcIndex + tag.length();
        int valueLength;
        valueLength = PubUtils.hexStringToInt(data.substring(index, index + 2));
        if (valueLength == 0x81) {
            valueLength = PubUtils.hexStringToInt(data.substring(index + 2, index + 4));
            index += 4;
        } else if (valueLength == 0x82) {
            valueLength = PubUtils.hexStringToInt(data.substring(index + 2, index + 6));
            index += 6;
        } else {
            index += 2;
        }
        return data.substring(index, index + valueLength * 2);
    }

    /**
     * Returns the flat element list from parseTlvListAll, or null when parsing fails.
     */
    public static ArrayList<TlvBean>parseTlvBeans(String srcData,boolean isBerTlv)
    {
        ArrayList<TlvBean>lstTlv=new ArrayList<TlvBean>();
        boolean ret = parseTlvListAll(srcData,lstTlv,isBerTlv);
        if (!ret)
            return null;
        return lstTlv;
    }

    /**
     * Returns the constructed flags from parseTlvBytes, or null when parsing fails.
     */
    public static ArrayList<Byte>parseTlvByteArray(String srcData, boolean isBerTlv)
    {

        ArrayList<Byte>lstTlv=new ArrayList<>();
        boolean ret = parseTlvBytes(srcData,lstTlv,isBerTlv);
        if (!ret)
            return null;
        return lstTlv;
    }

    /**
     * Mirrors parseTlvList but records only a 0 or 1 constructed flag per element and prints each
     * parsed element. Returns the element's end index, or 0 on failure.
     */
    private static int parseTlvByteList(String srcData, int index, List<Byte> lstTlv, boolean isBerTlv) {
        int ret = 0;
        TlvBean tlvBean = new TlvBean();

        ret = tlvBean.parseTlv(srcData, index);
        if (ret == 0)
            return 0;
        Byte isRecombinationgData=new Byte((byte) 0);
        if(tlvBean.isRecombinationgData())
        {
            isRecombinationgData=1;
        }

        lstTlv.add(isRecombinationgData);
        System.out.println("==============tlvlist bean=" + tlvBean.toString());
        if (tlvBean.getLengh() == 0) { //长度为0，没有值
            return ret;
        } else {
            if (isBerTlv && tlvBean.isRecombinationgData()) { //数据不是recombination: 0 recombination:1
                byte isData=isRecombinationgData.byteValue();
                int tmp = parseTlvByteList(tlvBean.getValue(), 0, lstTlv, isBerTlv);
                // The cast to ArrayList is needed for parseTlvBytes; every caller in this class
                // passes an ArrayList.
                if (tmp < tlvBean.getValue().length())
                    parseTlvBytes(tlvBean.getValue().substring(tmp), (ArrayList<Byte>) lstTlv, isBerTlv);
            }
        }
        return ret;
    }


}
