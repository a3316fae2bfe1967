/*
 * Opens the picture upload screen for the side chosen by isFace instead of sending a request;
 * excute registers the listener with OCRExcuteInstance under the OCR tag and passes the side to
 * PictureUploadActivity.
 */
package com.galsara.sdk.excute;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galsara.sdk.ShowUtils;
import com.galsara.sdk.activity.icocr.PictureUploadActivity;
import com.galsara.sdk.config.KeyConfig;
import com.galsara.sdk.excute.iexcute.OCRExcuteInstance;
import com.galsara.sdk.excute.respose.KeyOCR;

public class SdkOCR extends Excute<KeyOCR> {
    @Override
    public TAG getTag() {
        return TAG.OCR;
    }

    // 0 正面/人面 1 反面
    public SdkOCR isFace(boolean isFace) {
        if (isFace) {
            mRequest.put("side", "0");
        } else {
            mRequest.put("side", "1");
        }
        return this;
    }

    public SdkOCR Ocrkey(String ocrKey) {
        if (TextUtils.isEmpty(ocrKey)) {
            ShowUtils.showToast("请传入您所申请的OCR秘钥！");
        } else {
            mRequest.put("ocrKey", ocrKey);
            // Also kept in the static KeyConfig field, so it stays in effect for later instances;
            // an empty key only shows a toast and leaves both unchanged.
            KeyConfig.OCR_JUNYU_KEY = ocrKey;
        }
        return this;
    }

    /**
     * Returning false stops the three-argument excute before any request; the two-argument
     * overload below does not call it.
     */
    @Override
    protected boolean checkParams(ExcuteListener listener) {
        /*
         * 验证参数
         */
        return false;
    }

    @Override
    public void excute(Context context, ExcuteListener listener) {
        OCRExcuteInstance.getInstance().setListener(getTag(), listener);
        Intent intent = new Intent(context, PictureUploadActivity.class);
        intent.putExtra("side", mRequest.get("side"));
        context.startActivity(intent);
    }
}
