/*
 * Sends a mobile payment request for the order held in SwiperFactory, identified by a customer id
 * from the UserInfo preferences and the SDK user's phone. The caller supplies card info, card
 * sequence number and PIN through fluent setters before excute. onBefore rejects the call when the
 * customer id or phone is empty; the order fields are copied without checks.
 */
package com.galsara.sdk.excute;

import android.content.Context;
import android.text.TextUtils;

import com.galsara.sdk.AppService;
import com.galsara.sdk.PaySDK;
import com.galsara.sdk.blueswipe.base.SwiperFactory;
import com.galsara.sdk.excute.respose.KeyMobilePay;
import com.galsara.sdk.utils.CryptoUtils;
import com.galsara.sdk.utils.SPName;
import com.galsara.sdk.utils.StringUtils;

public class InSdkPhonePosMobilePay extends Excute<KeyMobilePay> {
    @Override
    public TAG getTag() {
        return TAG.MobilePay;
    }

    @Override
    protected boolean onBefore(final Context context, final ExcuteListener listener) {

        // Read under USER_CUSTOMERID_FLAG with an empty default, which then fails the check below.
        String customerId = AppService.getPreferences(SPName.UserInfo).getSharedPreferences().getString("USER_CUSTOMERID_FLAG", "");
        if (!StringUtils.checkNotEmpty(getTag(), listener, "sdk：customerId参数为空", new String[]{customerId})) return false;
        mRequest.put("customerId", customerId);
        String phone = PaySDK.getInstance().getUserPhone();
        if (TextUtils.isEmpty(phone)) {
            listener.onError(getTag(), "ERROR:获取用户手机号失败", "-0098");
            return false;
        }
        mRequest.put("mobileNo", phone);
        mRequest.put("productId", SwiperFactory.getInstance(this).getPayProductId());
        mRequest.put("merchantId", SwiperFactory.getInstance(this).getPayMerchantId());
        mRequest.put("jxshFlag", SwiperFactory.getInstance(this).getPayType().getTag());
        mRequest.put("orderId", SwiperFactory.getInstance(this).getPayOrder());
        mRequest.put("orderAmt", SwiperFactory.getInstance(this).getPayMoney());
        mRequest.put("orderId", SwiperFactory.getInstance(this).getPayOrder());

        return super.onBefore(context, listener);
    }


    /*
     * MobilePay设置加密后的刷卡器密码PIN
     */
    public InSdkPhonePosMobilePay cardPassword(String cardPassword) {
        // The PIN is encrypted with a fixed key rather than the order id, so it does not depend on
        // the order being set first.
        mRequest.put("cardPassword", CryptoUtils.encrypt("0000000000000000", cardPassword));
        return this;
    }

    /*
     * MobilePay设置加密后的刷卡器信息
     */
    public InSdkPhonePosMobilePay cardInfo(String cardInfo) {
        mRequest.put("cardInfo", cardInfo);
        return this;
    }

    /*
     * MobilePay设置加密后的 卡序列号
     */
    public InSdkPhonePosMobilePay cardIdx(String cardIdx) {
        mRequest.put("cardIdx", cardIdx);
        return this;
    }


    @Override
    protected boolean checkParams(ExcuteListener listener) {
        // mobileNo is normally filled by onBefore; when empty, this falls back to checking the
        // SDK's phone directly, otherwise it re-checks the stored value.
        String phone = mRequest.get("mobileNo");
        if (TextUtils.isEmpty(phone)) {
            if (!StringUtils.isNotEmpty(new String[]{PaySDK.getInstance().getUserPhone()})) {
                listener.onError(getTag(), "INSDKPHONEPOSMOBILEPAYERROR:您尚未查询用户信息！", "0002");
                return false;
            }
        } else {
            return StringUtils.checkNotEmpty(getTag(), listener, new String[]{phone});
        }
        return true;
    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener listener, String jsonData) {

        return super.onRespose(context, listener, jsonData);
    }


}
