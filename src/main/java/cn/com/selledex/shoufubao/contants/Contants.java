/*
 * Gathers global constants: a debug flag and base URL taken from BuildTypesUtils, share and
 * referrer-register URLs in test and release variants, a local image cache path, and many string
 * keys for device, location, guide-dialog, search-date and merchant-application values. Several
 * entries are public static but not final, so any code can reassign them and every later reader
 * sees the change. The REGEX pattern accepts 6 to 16 ASCII letters and digits with at least one of
 * each: "abc123" matches, while "123456" and "abcdef" fail the look-aheads and "ab1" is too short.
 */
package cn.com.selledex.shoufubao.contants;

import android.os.Environment;

import com.epay.impay.base.BuildTypesUtils;

public class Contants {

	/**
	 * Evaluated once, when this class is first initialized, and not re-read afterwards; BASE_URL
	 * below works the same way.
	 */
	public static boolean DEBUG = BuildTypesUtils.getDebugMode();

	public static String BASE_URL = BuildTypesUtils.getConsultPageURL();

	public static String APP_VERSION = "version";
	public static String SHARE_URL = "";

	public final static String WEB_BASE_URL_SHARE = "http://203.0.113.10:8078";

	public static final String AFTER = "entry.action";
	// 匹配的正则表达式
	public static final String REGEX = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
	// 图片缓存路径
	public static final String imageCachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dy_sfb/";
	/**
	 * Unlike imageCachePath, which is built from the external storage directory at class
	 * initialization, this field is mutable and stays null until some code assigns it.
	 */
	public static String imageCachePath_data;

	// 设备信息
	public static final String OS_TYPE = "osType";
	public static final String MOBILE_SERIAL_NUM = "mobileSerialNum";
	public static final String CLIENT_TYPE = "clientType";
	public static final String TOKEN = "token";
	public static final String APPKEY = "appkey";
	public static final String ACCOUNT_NO = "accountNo";
	public static final String IS_FIRST_LAUNCH = "isFirstLaunch";
	// 经纬度
	public static final String LATITUDE = "Latitude";
	public static final String LONGITUDE = "Longitude";
	public static final String APPLICATION = "application";
	public static final String AREA = "area";
	public static final String CITYCODE = "cityCode";
	public static final String CITYNAME = "cityname";
	public static final String CITY_CD = "CITY_CD";
	public static final String POSTCODE = "postCode";
	public static final String PROVINCENAME = "provinceName";
	public static final String CITY_CODE = "CITY_CODE";
	public static final String C_LATITUDE = "cLatitude";
	public static final String C_POSTCODE = "cPostCode";
	public static final String C_AREA = "cArea";
	public static final String C_LONGITUDE = "cLongitude";

	public static final String LAST_LOCATION_TIMESTAMP = "lastLocationTimestamp";
	/**
	 * 1000 * 60 * 10 = 600,000 ms, which is ten minutes. The product is computed in int arithmetic
	 * before it is widened to long, and an int holds at most about 24.8 days of milliseconds.
	 */
	public static final long LOCATION_EFFECTIVE_DURATION = 1000 * 60 * 10;

	/** 分享路径 */
	public static final String SHARE_TEST = "http://192.168.10.202:47001/dysfpay-pages/shareQrCode/toSfbRegister.action";
	public static final String SHARE_RELEASE = "https://203.0.113.20:37182/dysfpay-pages/shareQrCode/toSfbRegister.action"; // 生产地址
	public static final String MY_SHARE_URL = "http://203.0.113.10:8078/pages/app/download.html";

	/**
	 * A non-final key name, unlike most keys in this class.
	 */
	public static String CURRENTTIMEMILLIS = "currenttimemillis";
	/** 推广二维码 生产地址 */
	public static final String RELEASE_REFERRER_REGISTER_PATH = "https://203.0.113.20:37182/dysfpay-pages/shareQrCode/toSfbCode.action?accountNo=";
	/**
	 * Both referrer paths end in "accountNo=", so the value for accountNo is appended directly
	 * after this string.
	 */
	public static final String DEBUG_REFERRER_REGISTER_PATH = "http://192.168.10.203:28001/dysfpay-pages/shareQrCode/toSfbCode.action?accountNo=";
	/** 状态码-成功 */
	public static final String SUCCESS = "0000";
	/** 状态码-账号禁用 */
	public static final String LOGIN_DISABLED = "0001";
	/** 状态码-系统异常 */
	public static final String SYSTEM_ERR = "0007";

	/** 首次开启软件的引导页图片的key值 */
	public static final String GUIDE_DIALOG = "guide_dialog_one";
	public static final String GUIDE_DIALOG_TWO = "guide_dialog_two";

	/** 获取手机IMEI 权限——不在提醒 */
	public static final String HOME_PHONE_STATE_PERMISSION = "home_phone_state_permission";
	/** 最近浏览用户列表 */
	public static final String USER_HISTORY_LIST = "user_his_list";
	/** 进项记录 开始时间 */
	public static final String DEAL_SEARCH_START_DATE = "DEAL_SEARCH_START_DATE";
	/** 进项记录 结束时间 */
	public static final String DEAL_SEARCH_END_DATE = "DEAL_SEARCH_END_DATE";
	/** 引导视频 */
	public static final String DEAL_VEDIO_TOBIND = "DEAL_VEDIO_TOBIND";
	/** 控制是否再弹出过 点击广播 语音 的弹框 */
	public static final String IS_PUSH_VOICE = "IS_PUSH_VOICE";
	/** 快捷方式——二维码 */
	public static final String PG_SHOW = "pgshow";
	/** 快捷方式——气渣 */
	public static final String PG_GAS_SHOW = "pggasshow";

	/** 用户IP默认地址 */
	public static final String USER_IP = "userIP";

	public static final String REGISTE_TOKEN = "register_token";
	/** 是否已经录取绑定卡 */
	public static final String IS_SHOW_GAS_BINDCARD = "is_show_gas_bindcard";

	public static final String TRANS_DATE = "transDate";
	public static final String TRANS_LOG_NO = "transLogNo";
	public static final String TRANS_TIME = "transTime";

	// 相机Id
	public static final int RESULT_BACK_CAMERA_ID = 1;
	/**
	 * Distinct integer codes for the camera cases; any code that compares them relies on these
	 * four values staying different from each other.
	 */
	public static final int RESULT_BACK_CAMERA_IDBACK = 2;
	public static final int RESULT_BACK_CAMERA_IDFACE_JY = 777;
	public static final int RESULT_BACK_CAMERA_IDBACK_JY = 888;

	/**
	 * 签约第三方来申请的商户 存在本地的一些key 银行名称 ，编码，提交的一些参数
	 */
	public static String MIAOJIESET_ACCOUNT = "miaojieset_account";

	public static String MIAOJIESET_NAME = "miaojieset_name";

	public static String MIAOJIESET_PHONE = "miaojieset_phone";

	public static String MIAOJIESET_ZJH = "miaojieset_zjh";

	public static String MIAOJIESET_FENRUN = "miaojieset_fenrun";

	public static String MIAOJIESET_JH = "miaojieset_jh";

	public static String MIAOJIESET_DB = "miaojieset_db";

	public static String MIAOJIESET_DATE_START = "miaojieset_date_start";

	public static String MIAOJIESET_DATE_START1 = "miaojieset_date_start1";

	public static String MIAOJIESET_DATE_END = "miaojieset_date_end";

	public static String MIAOJIESET_DATE_END1 = "miaojieset_date_end1";

	/**
	 * These key strings are also non-final, so code that reads and code that writes a shared value
	 * must use the same field to see the same key.
	 */
	public static String licenceIdKey = "licenceId";

	public static String legalFrontIdKey = "legalFrontId";

	public static String legalReverseIdKey = "legalReverseId";

	public static String noLegalFrontIdKey = "noLegalFrontId";

	public static String bankCardFrontIdKey = "bankCardFrontId";
}
