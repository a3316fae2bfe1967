package cn.com.selledex.shoufubao.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;

import cn.com.selledex.greendao.dao.UserDaoOpt;
import cn.com.selledex.shoufubao.base.SfbApplication;

import java.math.BigDecimal;
import java.util.List;

/**
 * Shared helpers of the screens: screen size, masking of phone, card and ID numbers, money and
 * SN formats, and leaving the signed-in session (sign-out, restart).
 */
public class Utils {

    /** The sign-in screen, where sign-out and a restart lead. */
    private static final String LOGIN_ACTIVITY = "cn.com.selledex.shoufubao.activity.UserManager.LoginActivity";

    /** Words a merchant name or receipt name may not hold. */
    private static final String[] KEY_WORDS = {"银联", "支付宝", "微信", "财付通", "人民银行", "公安", "政府", "测试"};

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHight(Context context) {
        return metrics(context).heightPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static boolean isShow(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Ends the session on this device: the signed-in user is forgotten (so the sign-in screen
     * does not sign in again from the stored user), every open screen closes and the sign-in
     * screen opens alone in a new task.
     */
    public static void logout(Context context) {
        SfbApplication.mUser = null;
        UserDaoOpt.deleteAllData(context);
        AppManager.getAppManager().finishAllActivity();
        context.startActivity(loginIntent(context));
    }

    /** Starts the app again from its sign-in screen, as after the process was recreated. */
    public static void reloadApk(Context context) {
        context.startActivity(loginIntent(context));
    }

    private static Intent loginIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), LOGIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /** The class name of the screen on top of the running task, or null. */
    @SuppressWarnings("deprecation")
    public static String getRunningActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return null;
        }
        return tasks.get(0).topActivity.getClassName();
    }

    /** A terminal SN holds letters and digits only. */
    public static boolean checkSnCode(String sn) {
        return sn != null && sn.matches("[0-9A-Za-z]+");
    }

    public static String changeCharUpperCase(String str) {
        return str == null ? null : str.toUpperCase();
    }

    /** An amount in yuan with two decimals ("5" gives "5.00"); text that is no number stays as it is. */
    public static String dealMoney2dian(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return money;
        }
    }

    /** The city of an area code: "310106" gives "310100". */
    public static String editPostCode(String postCode) {
        if (postCode == null || postCode.length() < 6) {
            return postCode;
        }
        return postCode.substring(0, 4) + "00";
    }

    /** True when the text holds a word that a merchant name may not use. */
    public static boolean limitInputKeyWords(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (String word : KEY_WORDS) {
            if (str.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** The text cut to maxLength characters, with "..." when it was longer. */
    public static String limitLenghString(String str, int maxLength) {
        if (str == null || str.length() <= maxLength) {
            return str;
        }
        return str.substring(0, maxLength) + "...";
    }

    /** "13812345678" shows as "138****5678". */
    public static String jiamiPhone(String phone) {
        return hide(phone, 3, 4);
    }

    public static String hidePhoneNo(String phone) {
        return hide(phone, 3, 4);
    }

    /** A card number with its first and last four digits shown. */
    public static String jiamiCard(String card) {
        return hide(card, 4, 4);
    }

    public static String hideCardNo(String card) {
        return hide(card, 4, 4);
    }

    /** An ID number with its first six and last four characters shown. */
    public static String jiamiIcard(String id) {
        return hide(id, 6, 4);
    }

    public static String hideID(String id, int front, int end) {
        return hide(id, front, end);
    }

    private static String hide(String str, int front, int end) {
        if (str == null || str.length() <= front + end) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, front));
        for (int i = front; i < str.length() - end; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.length() - end)).toString();
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** True when the screen has a notch (display cutout). */
    public static boolean isLiuHai(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
