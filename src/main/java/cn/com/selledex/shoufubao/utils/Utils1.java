package cn.com.selledex.shoufubao.utils;

/** The application's context (SfbApplication hands it to PaySDK.init), for SpeakUtils. */
public class Utils1 extends com.galsara.sdk.Utils {
}
