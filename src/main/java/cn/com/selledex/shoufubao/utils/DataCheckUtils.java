package cn.com.selledex.shoufubao.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Checks on the fields of the card forms; a failed check tells the user which field.
 */
public class DataCheckUtils {

    /** The text has exactly length characters (exact), or at least length. */
    public static boolean checkLenght(String str, int length, boolean exact) {
        if (str == null) {
            return false;
        }
        return exact ? str.length() == length : str.length() >= length;
    }

    /** False, with "请输入" and the field's name shown, when a typed field is empty. */
    public static boolean checkIsNull(TextView view, Context context, String name) {
        return check(view, context, "请输入" + name);
    }

    /** False, with "请选择" and the field's name shown, when nothing was chosen for the field. */
    public static boolean checkValid(TextView view, Context context, String name) {
        return check(view, context, "请选择" + name);
    }

    private static boolean check(TextView view, Context context, String message) {
        if (view == null || TextUtils.isEmpty(view.getText().toString().trim())) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
