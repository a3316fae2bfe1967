/*
 * Builds the signature upload for a YSB payment. signPic turns a bitmap into an encoded string
 * plus its MD5. onBefore and mobileNo fill in the order id from SwiperFactory, the current GPS
 * position and the stored app key. checkParams only requires the picture and its digest, and the
 * response goes unchanged to the base class.
 */
package com.galsara.sdk.excute;

import android.content.Context;
import android.graphics.Bitmap;

import com.galsara.sdk.AppService;
import com.galsara.sdk.PaySDK;
import com.galsara.sdk.bean.PayType;
import com.galsara.sdk.blueswipe.base.SwiperFactory;
import com.galsara.sdk.utils.CryptoUtils;
import com.galsara.sdk.utils.ImageUtils;
import com.galsara.sdk.utils.StringUtils;

/**
 *     desc   : YSB支付签名上传
 */

public class SdkYSBPaySignature extends YSBExcute {

    @Override
    public TAG getTag() {
        return TAG.YSBPaySingnature;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {
        // Order id, location and appUser are read again when the request is prepared, replacing
        // the values mobileNo wrote earlier. The app key defaults to an empty string when APPKEY
        // is not stored.
        mRequest.put("orderId", SwiperFactory.getInstance(this).getPayOrder());
        mRequest.put("latitude", PaySDK.getInstance().getLatitude());
        mRequest.put("longitude", PaySDK.getInstance().getLongitude());
        String appkey = AppService.getAppPreferences().getSharedPreferences().getString("APPKEY", "");
        mRequest.put("appUser", appkey);

        return super.onBefore(context, listener);
    }

    /**
     * Besides phoneNo, this writes the same order, location and app-key fields as onBefore,
     * reading them at the moment it is called.
     */
    public SdkYSBPaySignature mobileNo(String mobileNo) {
        mRequest.put("phoneNo", mobileNo);

        mRequest.put("orderId", SwiperFactory.getInstance(this).getPayOrder());
        mRequest.put("latitude", PaySDK.getInstance().getLatitude());
        mRequest.put("longitude", PaySDK.getInstance().getLongitude());
        String appkey = AppService.getAppPreferences().getSharedPreferences().getString("APPKEY", "");
        mRequest.put("appUser", appkey);
        return this;
    }

    /**
     * [非必填] 交易类型
     */
    public SdkYSBPaySignature payType(PayType type) {

        // A null type leaves productId and merchantId untouched; unlike the phone-POS payment, no
        // jxshFlag is added.
        if (type != null) {
            mRequest.put("productId", type.getPayValue());
            mRequest.put("merchantId", type.getTypeValue());
        }
        return this;
    }


    /**
     * [必填] 签名图片
     */
    public SdkYSBPaySignature signPic(Bitmap bitmap) {
        // The bitmap becomes bytes via ImageUtils, and CryptoUtils then encodes them into the text
        // sent as signPicAscii.
        byte[] image = ImageUtils.bitmapToBytes(bitmap);
        String picStr = CryptoUtils.getInstance().encode(image);
        mRequest.put("signPicAscii", picStr);

        // The MD5 is taken from the same raw bytes, not from the encoded string.
        String md5 = CryptoUtils.getInstance().md5(image);
        mRequest.put("picSign", md5);
        return this;
    }



    @Override
    protected boolean checkParams(ExcuteListener listener) {
        String value = mRequest.get("signPicAscii");
        String md5  = mRequest.get("picSign");
        // Both values are set together by signPic, so a request built without calling it fails
        // here with the please-sign message.
        if (!StringUtils.checkNotEmpty( getTag(), listener, "ERROR:签名图片不可为空，请签名！", new String[]{value, md5})) {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener listener, String response) {
        return super.onRespose(context, listener, response);
    }
}
