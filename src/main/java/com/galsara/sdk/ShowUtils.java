/*
 * Shows toasts and a loading dialog, handing each to the host's custom implementation when one was
 * set through the init methods, and otherwise using a Toast or a ProgressDialog.
 */
package com.galsara.sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.galsara.sdk.config.IDiyDialog;
import com.galsara.sdk.config.IDiyDialogLoading;

/**
 * 描述信息：SDK的提示和等待框，宿主App设置了自定义的提示框时交给它显示
 */
public class ShowUtils {
    private static IDiyDialog diyDialog;
    private static IDiyDialogLoading diyDialogLoading;
    /**
     * Used only when no custom loading display is set.
     */
    private static ProgressDialog loading;

    public static void initDiyDialog(IDiyDialog iDiyDialog) {
        diyDialog = iDiyDialog;
    }

    public static void initDiyDialogLoading(IDiyDialogLoading iDiyDialogLoading) {
        diyDialogLoading = iDiyDialogLoading;
    }

    public static void showToast(String msg) {
        if (diyDialog != null) {
            diyDialog.showToast(msg);
        } else {
            Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLoading(Context context) {
        if (diyDialogLoading != null) {
            diyDialogLoading.showLoading(context);
            return;
        }
        // Dismisses any earlier dialog first, so only one stays open.
        hideLoading();
        // Indeterminate and not cancelable, so it stays up until hideLoading.
        loading = ProgressDialog.show(context, null, "请稍候...", true, false);
    }

    public static void hideLoading() {
        if (diyDialogLoading != null) {
            diyDialogLoading.hideLoading();
        } else if (loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            // Cleared so that a second hideLoading does nothing.
            loading = null;
        }
    }
}
