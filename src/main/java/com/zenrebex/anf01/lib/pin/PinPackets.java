package com.zenrebex.anf01.lib.pin;

import java.util.Random;

public final class PinPackets {

	private static final String logTag = "AFPackageOrder";
	
	public PinPackets() {
	}

	public static byte[] buildPacket(char charX, char charY, char charZ, char charA, char charB, char charC, byte abyte0[], char charD) {
		String s = "" + (((abyte0 != null) ? abyte0.length : 0) + 4);
		for (int i = s.length(); i < 4; i++)
			s = "0" + s;

		char ach[] = ByteCodec.toChars(ByteCodec.hexToBytes(s));
		byte abyte1[] = ByteCodec.toBytes("" + ach[0] + ach[1] + "/" + charA + charB + charC);
		int j = abyte1.length;
		int k = (abyte0 != null) ? abyte0.length : 0;
		byte abyte3[] = new byte[j + k];
		System.arraycopy(abyte1, 0, abyte3, 0, j);
		if (abyte0 != null) {
			System.arraycopy(abyte0, 0, abyte3, j, k);
		}
		char charD1 = ByteCodec.checksum(abyte3);
		ByteCodec.log(logTag,"cLrc::" + charD1 + ">>>(int) cLrc::" + (int) charD1);
		byte abyte4[] = ByteCodec.toBytes("" + 'A' + 'F');
		int l = abyte4.length;
		byte abyte5[] = ByteCodec.toBytes("\u0003" + charD1);
		int i1 = abyte5.length;
		byte abyte6[] = new byte[l + j + k + i1];
		System.arraycopy(abyte4, 0, abyte6, 0, l);
		System.arraycopy(abyte1, 0, abyte6, l, j);
		if (abyte0 != null)
			System.arraycopy(abyte0, 0, abyte6, l + j, k);
		System.arraycopy(abyte5, 0, abyte6, l + j + k, i1);
		return abyte6;
	}

	public static String encodeTlv(int i, String s) {
		int j = tagToByte(i);
		char c;
		if (j == 65280)
			return "";
		switch (i) {
		case 5: // '\005'
			j += 192;
			break;

		case 8: // '\b'
			j += 192;
			break;

		case 9: // '\t'
			j += 192;
			break;

		case 10: // '\n'
			j += 128;
			break;

		case 28: // '\034'
			j += 128;
			break;

		case 26: // '\032'
			j += 192;
			break;

		case 4: // '\004'
			j += 128;
			break;

		case 11: // '\013'
			j += 192;
			break;

		case 12: // '\f'
			j += 192;
			break;

		case 13: // '\r'
			j += 192;
			break;

		case 14: // '\016'
			j += 192;
			break;

		case 34: // '"'
			j += 192;
			break;

		case 15: // '\017'
			j += 192;
			break;

		case 16: // '\020'
			j += 192;
			break;

		case 39: // '\''
			j += 128;
			break;

		case 25: // '\031'
			j += 192;
			break;

		case 17: // '\021'
			j += 64;
			break;

		case 19: // '\023'
			j += 128;
			break;

		case 20: // '\024'
			j += 128;
			break;

		case 33: // '!'
			j += 192;
			break;

		case 24: // '\030'
			j += 128;
			break;

		case 251:
			j += 128;
			break;

		case 252:
			j += 128;
			break;
		}
		c = (char) j;
		return "" + c + (char) s.length() + s;
	}

	private static char tagToByte(int i) {
		switch (i) {
		default:
			return '\uff00';

		case 8: // '\b'
			return '\003';

		case 9: // '\t'
			return '\004';

		case 17: // '\021'
			return '\f';

		case 19: // '\023'
			return '\r';

		case 20: // '\024'
			return '\016';

		case 24: // '\030'
			return '\017';

		case 33: // '!'
			return '\023';

		case 34: // '"'
			return '\024';

		case 26: // '\032'
			return '\021';

		case 28: // '\034'
			return '\022';

		case 39: // '\''
			return '\026';

		case 251:
			return '\027';

		case 252:
			return '\030';

		case 4: // '\004'
			return '\001';

		case 5: // '\005'
			return '\002';

		case 25: // '\031'
			return '\020';

		case 16: // '\020'
			return '\013';

		case 10: // '\n'
			return '\005';

		case 11: // '\013'
			return '\006';

		case 12: // '\f'
			return '\007';

		case 13: // '\r'
			return '\b';

		case 14: // '\016'
			return '\t';

		case 15: // '\017'
			return '\n';

		case 255:
			return '\031';
		}
	}

	private static int byteToTag(char c) {
		char charb = (char) (c & 0x3f);
		switch (charb) {
		case 3: // '\003'
			return 8;

		case 4: // '\004'
			return 9;

		case 17: // '\021'
			return 26;

		case 7: // '\007'
			return 12;

		case 8: // '\b'
			return 13;

		default:
			return 0;

		case 5: // '\005'
			return 10;

		case 6: // '\006'
			return 11;

		case 9: // '\t'
			return 14;

		case 10: // '\n'
			return 15;

		case 11: // '\013'
			return 16;

		case 18: // '\022'
			return 28;

		case 13: // '\r'
			return 19;

		case 14: // '\016'
			return 20;

		case 19: // '\023'
			return 33;

		case 20: // '\024'
			return 34;

		case 21: // '\025'
			return 36;

		case 22: // '\026'
			return 39;

		case 23: // '\027'
			return 251;

		case 24: // '\030'
			return 252;

		case 15: // '\017'
			return 24;

		case 1: // '\001'
			return 4;

		case 2: // '\002'
			return 5;

		case 16: // '\020'
			return 25;

		case 12: // '\f'
			return 17;

		case 25: // '\031'
			return 255;
		}
	}

	private static String hexToKey(String s) {
		char ac[] = { 0x06,0xFF,0xFF,0xFF,0xFF,0xFF,0xFF,0xFF};
		int j = 0;
		for (int i = 0; i < 6; i += 2) {
			j = Integer.valueOf(s.substring(i, i + 2), 16).intValue();
			ac[i / 2 + 1] = (char) j;
		}

		byte abyte0[] = new byte[8];
		for (int k = 0; k < 8; k++)
			abyte0[k] = (byte) ac[k];

		return new String(ByteCodec.toChars(abyte0));
	}

	private static String encryptPtlv(String s, String s1, int i) {
		int j = s1.length();
		if (j < 16)
			return "CardNumber Length Error";
		String s2 = s1.substring(j - 13, j - 1);
		char ac[] = new char[8];
		for (int k = 0; k < 12; k += 2) {
			int i1 = Integer.valueOf(s2.substring(k, k + 2), 16).intValue();
			ac[k / 2 + 2] = (char) i1;
		}

		char ac1[] = { 0x06,0xFF,0xFF,0xFF,0xFF,0xFF,0xFF,0xFF};
		for (int l = 0; l < 6; l += 2) {
			int j1 = Integer.valueOf(s.substring(l, l + 2), 16).intValue();
			ac1[l / 2 + 1] = (char) j1;
		}

		if (i == 1)
			return new String(ac1);
		byte abyte0[] = new byte[8];
		for (int k1 = 0; k1 < 8; k1++)
			abyte0[k1] = (byte) (ac1[k1] ^ ac[k1]);

		return new String(ByteCodec.toChars(abyte0));
	}

	public static String encryptPin(String s) {
		int i = s.length();
		for (int j = 0; j < 14 - i; j++)
			s = s + "F";

		String s1 = ByteCodec.bytesToHex(ByteCodec.toBytes("" + (char) i));
		byte abyte0[] = ByteCodec.hexToBytes(s1 + s);
		byte abyte1[] = DesCipher.encrypt(ByteCodec.toBytes(PinConfig.secondaryKey), abyte0);
		ByteCodec.logDebug(logTag,"PinBlock_Enc::" + ByteCodec.bytesToHex(abyte1));
		return ByteCodec.bytesToHex(abyte1);
	}

	private static String randomHex() {
		StringBuffer stringbuffer = new StringBuffer();
		String as[] = { "0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"};
		Random random = new Random();
		for (int i = 0; i < 32; i++)
			stringbuffer.append(as[random.nextInt(16)]);

		return new String(ByteCodec.toChars(ByteCodec.hexToBytes(stringbuffer.toString())));
	}
	
	
}
