package cn.com.selledex.shoufubao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "cn.com.selledex.shoufubao";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "app_yunshangbao";
    public static final int VERSION_CODE = 360;
    public static final String VERSION_NAME = "3.5.0";
    public static final boolean LOG_DEBUG = false;
}
