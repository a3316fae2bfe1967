/*
 * Holds the shared static values of the PIN code: four-digit string tags, single-char control and
 * command codes, integer status and result codes, and a few keys, flags and sizes. Only
 * defaultKey, enabled, disabled and secondaryKey are public. The rest are private. A static
 * initializer fills secondaryKey when the class first loads. PinPackets.encryptPin then passes
 * that value to DesCipher.encrypt as the PIN-block key. All state is static, so every caller
 * shares one copy of each public value.
 */
package com.zenrebex.anf01.lib.pin;

public final class PinConfig {
	private static String AUDIO_AFSDK_PREFERENCES = "com.dynamicode.cswiperapi.audiopreferences";

	/**
	 * Four-digit string tags. O and P share "0000", and Q through V step by one from "0001" to
	 * "0006".
	 */
	private static String fieldTagO = "0000";
	private static String fieldTagP = "0000";
	private static String fieldTagQ = "0001";
	private static String fieldTagR = "0002";
	private static String fieldTagS = "0003";
	private static String fieldTagT = "0004";
	private static String fieldTagU = "0005";
	private static String fieldTagV = "0006";

	private static boolean flagY = false;

	private static char ctrlCodeA = 0x03;
	private static char ctrlCodeB = 0x04;
	private static char ctrlCodeC = 0x05;
	private static char ctrlCodeD = 0x06;
	private static char ctrlCodeE = 0x07;
	private static char ctrlCodeF = 0x08;
	private static char ctrlCodeG = 0x09;
	private static char ctrlCodeH = 0x10;
	private static char ctrlCodeI = 0x12;
	private static char ctrlCodeJ = 0x1a;
	private static char ctrlCodeK = '!';
	private static char ctrlCodeL = '"';
	private static char ctrlCodeM = 'Z';
	/**
	 * W and X are the two top bits of a byte, 0x80 and 0x40. Together they make 0xC0 (192).
	 */
	private static char ctrlCodeW = 0x80;
	private static char ctrlCodeX = 0x40;
    private static char ctrlCodeN = 0x03;
    /**
     * Declared without a value, so charZ starts as the zero char, and nothing in this class
     * assigns it. The same holds for charAa, charAb, countAc, charBH and charX.
     */
    private static char charZ;
    
	/**
	 * Consecutive status codes from 0x401 (1025) for AA to 0x41a (1050) for AZ, one per letter, 26
	 * in all.
	 */
	private static int statusCodeAA         = 0x401;
	private static int statusCodeAB         = 0x402;
	private static int statusCodeAC         = 0x403;
	private static int statusCodeAD         = 0x404;
	private static int statusCodeAE         = 0x405;
	private static int statusCodeAF         = 0x406;
	private static int statusCodeAG         = 0x407;
	private static int statusCodeAH         = 0x408;
	private static int statusCodeAI         = 0x409;
	private static int statusCodeAJ         = 0x40a;
	private static int statusCodeAK         = 0x40b;
	private static int statusCodeAL         = 0x40c;
	private static int statusCodeAM         = 0x40d;
	private static int statusCodeAN         = 0x40e;
	private static int statusCodeAO         = 0x40f;
	private static int statusCodeAP         = 0x410;
	private static int statusCodeAQ         = 0x411;
	private static int statusCodeAR         = 0x412;
	private static int statusCodeAS         = 0x413;
	private static int statusCodeAT         = 0x414;
	private static int statusCodeAU         = 0x415;
	private static int statusCodeAV         = 0x416;
	private static int statusCodeAW         = 0x417;
	private static int statusCodeAX         = 0x418;
	private static int statusCodeAY         = 0x419;
	private static int statusCodeAZ         = 0x41a;
	private static char charAa;
	private static char charAb;
	private static int countAc;
	/**
	 * With the status codes above, codeAd to codeBu cover 0x3e9 (1001) to 0x430 (1072). No field
	 * holds 0x3f6 (between Ap and Aq) or 0x42e (between Bs and Bt), so check those two values
	 * before adding a code.
	 */
	private static int codeAd               = 0x3e9;
	private static int codeAe               = 0x3ea;
	private static int codeAf               = 0x3eb;
	private static int codeAg               = 0x3ec;
	private static int codeAh               = 0x3ed;
	private static int codeAi               = 0x3ee;
	private static int codeAj               = 0x3ef;
	private static int codeAk               = 0x3f0;
	private static int codeAl               = 0x3f1;
	private static int codeAm               = 0x3f2;
	private static int codeAn               = 0x3f3;
	private static int codeAo               = 0x3f4;
	private static int codeAp               = 0x3f5;
	private static int codeAq               = 0x3f7;
	private static int codeAr               = 0x3f8;
	private static int codeAs               = 0x3f9;
	private static int codeAt               = 0x3fa;
	private static int codeAu               = 0x3fb;
	private static int codeAv               = 0x3fc;
	private static int codeAw               = 0x3fd;
	private static int codeAx               = 0x3fe;
	private static int codeAy               = 0x3ff;
	private static int codeAz               = 0x400;
	private static int codeBa               = 0x41b;
	private static int codeBb               = 0x41c;
	private static int codeBc               = 0x41d;
	private static int codeBd               = 0x41e;
	private static int codeBe               = 0x41f;
	private static int codeBf               = 0x420;
	private static int codeBg               = 0x421;
	private static int codeBh               = 0x422;
	private static int codeBi               = 0x423;
	private static int codeBj               = 0x424;
	private static int codeBk               = 0x425;
	private static int codeBl               = 0x426;
	private static int codeBm               = 0x427;
	private static int codeBn               = 0x428;
	private static int codeBo               = 0x429;
	private static int codeBp               = 0x42a;
	private static int codeBq               = 0x42b;
	private static int codeBr               = 0x42c;
	private static int codeBs               = 0x42d;
	private static int codeBt               = 0x42f;
	private static int codeBu               = 0x430;
	/**
	 * Char codes in 0x62–0x6f and 0x81–0x94, plus 0x03 in charBO. Values above 0x7F still fit,
	 * because a Java char is 16 bits wide.
	 */
	private static char charBA              = 0x65;
	private static char charBB              = 0x67;
	private static char charBC              = 0x62;
	private static char charBD              = 0x63;
	private static char charBE              = 0x6f;
	private static char charBF              = 0x93;
	private static char charBG              = 0x94;
	private static char charBH;
	private static char charBI              = 0x86;
	private static char charBJ              = 0x85;
	private static char charBK              = 0x81;
	private static char charBL              = 0x83;
	private static char charBM              = 0x82;
	private static char charBN              = 0x87;
	private static char charBO              = 0x03;
	private static char charBv              = 0x90;
	private static char charBw              = 0x6d;
	private static char charBx              = 0x6e;
	private static char charBy              = 0x6a;
	private static char charBz              = 0x69;
	
	
	/**
	 * Public and not final, so any caller can reassign these three fields, and every later reader
	 * sees the new value.
	 */
	public static String    defaultKey         = "12345678";
	public static boolean   enabled            = true;
	public static boolean   disabled           = false;
	private static int keyLength             = 30;
	private static int bufferSize            = 256;
	/**
	 * Stays null only until the static block below runs at class load.
	 */
	public static String    secondaryKey;
	/**
	 * No initializer, so fieldF through fieldJ are null.
	 */
	private static String   fieldF;
	private static String   fieldG;
	private static String   fieldH;
	private static String   fieldI;
	private static String   fieldJ;
	/**
	 * charM and charN are 'A' and 'F' (0x41, 0x46), the same two letters that
	 * PinPackets.buildPacket writes as literals at the start of each packet.
	 */
	private static char charM               = 0x41;
	private static char charN               = 0x46;
	private static char charO               = 0x2f;
	private static char charP               = 0x3f;
	private static char charQ               = 0x4f;
	private static char charR               = 0x1a;
	/**
	 * S, T and U are written in decimal: 28, 29 and 30 are 0x1c, 0x1d and 0x1e. V (241) and W
	 * (209) lie above 0x7F.
	 */
	private static char charS               = 28;
	private static char charT               = 29;
	private static char charU               = 30;
	private static char charV               = 241;
	private static char charW               = 209;
	private static char charX;
	private static char charY               = 0x01;
	private static char charZl              = 0x02;

	static {
		new String(ByteCodec.toChars(ByteCodec.hexToBytes("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")));
		// Converts the 32-digit hex literal to bytes with hexToBytes, then to chars with toChars,
		// and wraps the result in a String. Class loading runs this once, so encryptPin never sees
		// a null key unless some caller later reassigns this public field.
		secondaryKey = new String(ByteCodec.toChars(ByteCodec.hexToBytes("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")));
	}

	public PinConfig() {
	}

}
