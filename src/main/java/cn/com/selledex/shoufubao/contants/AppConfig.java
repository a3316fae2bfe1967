/*
 * Keeps app-wide constant strings: a debug log tag, an application id, and key names for the user
 * id and for the opening-bank and branch code/value pairs.
 */
package cn.com.selledex.shoufubao.contants;

public class AppConfig {
	public static final String DEBUG_TAG = "云商包Debug";
	public static final String APPID = "24";

	/** 我的账号 */
	public static final String MyCountKey = "SAMPLEUSER";
	/**
	 * 用户ID
	 */
	public static final String USER_ID = "USER_ID";
	public static final String XUSER_ID = "XUSER_ID";
	/** 开户行编码 */
	public static final String KAIHUHANG_CODE = "KAIHUHANG_CODE";
	/** 开户行值 */
	public static final String KAIHUHANG_VALUE = "KAIHUHANG_VALUE";

	/** 支行 编码 */
	public static final String ZHIHANG_CODE = "ZHIHANG_CODE";
	/** 支行值 */
	public static final String ZHIHANG_VALUE = "ZHIHANG_VALUE";
	
}
