/*
 * A Dialog for hand signing that adds only a constructor over the platform class.
 */
package com.galsara.sdk.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 描述信息：手写签名弹窗
 */
public class HandSignDialog extends Dialog {
    public HandSignDialog(Context context) {
        super(context);
    }
}
