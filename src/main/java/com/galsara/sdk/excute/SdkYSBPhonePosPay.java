/*
 * Places a YSB phone-POS pay order and hands its result to SwiperFactory. Builder calls fill the
 * request map with phone, amount, pay type, coupon and extra info. checkParams then checks GPS
 * position, phone, coupon, amount and product/merchant in that order and stops at the first
 * failure. onRespose parses the response into a PayBean and, through setParms, stores its product,
 * merchant, order id and real amount in SwiperFactory, along with the chosen pay type and a new
 * transaction number, before YSBExcute continues.
 */
package com.galsara.sdk.excute;

import android.content.Context;
import android.text.TextUtils;

import com.galsara.sdk.AppService;
import com.galsara.sdk.PaySDK;
import com.galsara.sdk.bean.PayBean;
import com.galsara.sdk.bean.PayType;
import com.galsara.sdk.bean.SwiperMethod;
import com.galsara.sdk.blueswipe.base.SwiperFactory;
import com.galsara.sdk.excute.respose.KeyYSBPayPhonePOS;
import com.galsara.sdk.utils.CryptoUtils;
import com.galsara.sdk.utils.MoneyEncoder;
import com.galsara.sdk.utils.StringUtils;

public class SdkYSBPhonePosPay extends YSBExcute<KeyYSBPayPhonePOS> {
    @Override
    public TAG getTag() {
        return TAG.PhonePayYSB;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {
        // Set here as well as in payType(), so both keys are present even when payType() is never
        // called.
        mRequest.put("payTool", "12");
        mRequest.put("sdkType", "SDK");
        return super.onBefore(context, listener);
    }

    /**
     * 电话号
     */
    public SdkYSBPhonePosPay phoneNo(String phoneNo) {

        mRequest.put("phoneNo", phoneNo);
        return this;
    }


    public SdkYSBPhonePosPay money(String money) {
        if (TextUtils.isEmpty(money)) {
            // An empty amount is stored as null, which checkParams then rejects with the
            // amount-required error.
            mRequest.put("orderAmt", null);
        } else {
            // A non-empty amount passes through MoneyEncoder.yuan2Fen and then encodeToPost before
            // it is stored as orderAmt.
            String encode = MoneyEncoder.encodeToPost(MoneyEncoder.yuan2Fen(money));
            mRequest.put("orderAmt", encode);
        }
        return this;
    }

    public SdkYSBPhonePosPay isTO(boolean isTO) {
        this.isTO = isTO;
        // isTO and DiscountID work in either order. If DiscountID is called first it stores an
        // empty coupon id, and turning the flag on here replaces that with the saved id.
        if (isTO && discountID != null) mRequest.put("couponsid", discountID);
        return this;
    }

     //优惠券id
     public SdkYSBPhonePosPay DiscountID(String DiscountID) {
        this.discountID = DiscountID;
        if (isTO){
            mRequest.put("couponsid", DiscountID);
        }else {
            // With the flag off the key holds an empty string rather than null, so the coupon
            // check in checkParams does not fire.
            mRequest.put("couponsid", "");
        }
        return this;
    }

    public SdkYSBPhonePosPay payType(PayType payType) {
        if (payType != null) {
            mRequest.put("productId", payType.getPayValue());
            mRequest.put("merchantId", payType.getTypeValue());
            mRequest.put("jxshFlag", payType.getTag());
            mRequest.put("payTool", "12");
            mRequest.put("sdkType", "SDK");
            // Kept for setParms; if no non-null PayType was given, setParms passes null to
            // SwiperFactory.
            this.payType = payType;
        }
        return this;
    }


    public SdkYSBPhonePosPay extraInfo(String extraInfo) {
        mRequest.put("extraInfo", extraInfo);
        return this;
    }

    private PayType payType;
    private boolean isTO;
    private String discountID;
    private String orderNo;

    @Override
    protected boolean checkParams(ExcuteListener listener) {
        String latitude = PaySDK.getInstance().getLatitude();
        String longitude = PaySDK.getInstance().getLongitude();
        if (!StringUtils.checkNotEmpty(getTag(), listener, "ERROR:GPS定位失败", new String[]{latitude, longitude}))
            return false;
        String money = mRequest.get("orderAmt");
        String productId = mRequest.get("productId");
        String merchantId = mRequest.get("merchantId");
        String phoneNo = mRequest.get("phoneNo");
        if (!StringUtils.checkNotEmpty(getTag(), listener, new String[]{phoneNo})) return false;

      //优惠券没传id
        if (isTO && (mRequest.get("couponsid") == null)){
            listener.onError(getTag(),"ERROR:优惠券id为空！","4003");
            return false;
        }


        if (!StringUtils.checkNotEmpty(getTag(), listener, "ERROR:金额不可为空!", new String[]{money})) return false;
        if (!StringUtils.checkNotEmpty(getTag(), listener, "ERROR:交易类型不可为空!", new String[]{productId, merchantId})) return false;
        return true;
    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener listener, String respose) {
        // Parsing comes before super.onRespose so SwiperFactory already holds the order data when
        // the base class continues.
        PayBean bean = AppService.getGson().fromJson(respose, PayBean.class);
        setParms(context, bean);
        return super.onRespose(context, listener, respose);
    }

    @Override
    public void excute(Context context, ExcuteListener listener, boolean requestMode) {
        super.excute(context, listener, requestMode);
    }

    private void setParms(Context context, PayBean bean) {
        SwiperFactory.getInstance(this).setPayType(payType);
        SwiperFactory.getInstance(this).setMethod(SwiperMethod.YSBPhonePos);
        SwiperFactory.getInstance(this).setPayProductId(bean.getProductId());
        SwiperFactory.getInstance(this).setPayMerchantId(bean.getMerchantId());
        SwiperFactory.getInstance(this).setPayOrder(bean.getOrderId());
        SwiperFactory.getInstance(this).setPayMoney(bean.getRealAmt());
        SwiperFactory.getInstance(this).setPayTransNo(CryptoUtils.getInstance().generateTransNo());

    }
}
