/*
 * Builds a YSB mobile-pay request from two sources. Builder calls supply the card password, card
 * info and index, the phone number and the pay type. SwiperFactory supplies the pay type tag,
 * order id and order amount, the same fields SdkYSBPhonePosPay.setParms writes. onBefore re-reads
 * those SwiperFactory values and the APPKEY preference before delegating to YSBExcute.
 */
package com.galsara.sdk.excute;

import android.content.Context;

import com.galsara.sdk.AppService;
import com.galsara.sdk.bean.PayType;
import com.galsara.sdk.blueswipe.base.SwiperFactory;
import com.galsara.sdk.excute.respose.KeyMobilePay;
import com.galsara.sdk.utils.CryptoUtils;
import com.galsara.sdk.utils.StringUtils;

public class SdkYSBPhonePosMobilePay extends YSBExcute<KeyMobilePay> {
    @Override
    public TAG getTag() {
        return TAG.YSBMobilePay;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {
        // appUser comes from the APPKEY entry in the app's shared preferences and falls back to an
        // empty string when that entry is absent.
        String App_User = AppService.getAppPreferences().getSharedPreferences()
                .getString("APPKEY", "");
        mRequest.put("appUser", App_User);
        mRequest.put("jxshFlag", SwiperFactory.getInstance(this).getPayType().getTag());

        mRequest.put("orderId", SwiperFactory.getInstance(this).getPayOrder());
        mRequest.put("orderAmt", SwiperFactory.getInstance(this).getPayMoney());

        return super.onBefore(context, listener);
    }

    /**
     * 校验密码接口
     */
    public SdkYSBPhonePosMobilePay cardPassword(String password) {

        // The password is stored only as the string CryptoUtils.encrypt returns for it under the
        // fixed key, never in clear.
        mRequest.put("cardPassword", CryptoUtils.encrypt("0000000000000000",
                password));
        return this;
    }

    public SdkYSBPhonePosMobilePay payType(PayType payType) {
        if (payType != null) {
            mRequest.put("productId", payType.getPayValue());
            mRequest.put("merchantId", payType.getTypeValue());
            mRequest.put("jxshFlag", payType.getTag());

            String App_User = AppService.getAppPreferences().getSharedPreferences()
                    .getString("APPKEY", "");
            mRequest.put("appUser", App_User);
            // This put replaces the jxshFlag just taken from the argument, so the request carries
            // the tag of SwiperFactory's stored pay type. A null argument skips the whole block
            // and leaves every field unchanged.
            mRequest.put("jxshFlag", SwiperFactory.getInstance(this).getPayType().getTag());

            mRequest.put("orderId", SwiperFactory.getInstance(this).getPayOrder());
            mRequest.put("orderAmt", SwiperFactory.getInstance(this).getPayMoney());

        }
        return this;
    }


    public SdkYSBPhonePosMobilePay cardInfo(String cardinfo) {
        mRequest.put("cardInfo", cardinfo);
        return this;
    }

    public SdkYSBPhonePosMobilePay cardIdx(String cardIdx) {
        mRequest.put("cardIdx", cardIdx);
        return this;
    }

    /**
     * 电话号
     */
    public SdkYSBPhonePosMobilePay mobileNo(String mobileNo) {

        mRequest.put("phoneNo", mobileNo);
        return this;
    }


    @Override
    protected boolean checkParams(ExcuteListener listener) {
        String phoneNo = mRequest.get("phoneNo");
        // Only phoneNo is required; card fields and the SwiperFactory values are not checked here.
        return StringUtils.checkNotEmpty(getTag(), listener, new String[]{phoneNo});
    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener listener, String response) {

        return super.onRespose(context, listener, response);
    }
}
