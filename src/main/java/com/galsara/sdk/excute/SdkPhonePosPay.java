/*
 * Builds and sends a phone-POS payment order, then hands the server's answer to the card-swipe
 * layer. Chained setters fill mRequest with the amount, order number, coupon and trade type, and
 * onBefore adds fixed fields plus the user's phone as orderDesc. checkParams checks GPS, the
 * coupon, card binding and the required fields, and for one product pair it also checks an amount
 * range. onRespose parses the reply into a PayBean and copies its product, merchant, order and
 * amount into SwiperFactory.getInstance(this). It also passes the PayType kept from payType and a
 * newly generated transaction number.
 */
package com.galsara.sdk.excute;

import android.content.Context;
import android.text.TextUtils;

import com.galsara.sdk.AppService;
import com.galsara.sdk.PaySDK;
import com.galsara.sdk.bean.PayBean;
import com.galsara.sdk.bean.PayMode;
import com.galsara.sdk.bean.PayType;
import com.galsara.sdk.bean.SwiperMethod;
import com.galsara.sdk.blueswipe.base.SwiperFactory;
import com.galsara.sdk.excute.respose.KeyPayPhonePOS;
import com.galsara.sdk.utils.CryptoUtils;
import com.galsara.sdk.utils.MoneyEncoder;
import com.galsara.sdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *     desc   : 手机pos支付
 */
public class SdkPhonePosPay extends Excute<KeyPayPhonePOS> {

    /**
     * Copy of the merchant order number, which is also stored in mRequest under orderRemark.
     */
    private String orderNo;

    /**
     * PayType from the last non-null payType call. It is handed to SwiperFactory when the response
     * arrives, so it stays null if payType never got a value.
     */
    private PayType payType;

    /**
     * 是否使用优惠券
     */
    private boolean isTO;
    /**
     * Coupon id remembered so that isTO(true) can still add it when DiscountID was called first.
     */
    private String discountID;

    @Override
    public TAG getTag() {
        return TAG.PhonePay;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {
        // Fixed fields written on every send, replacing any value a caller put under the same
        // keys.
        mRequest.put("payTool","12");

        mRequest.put("sdkType","SDK");

        // orderDesc is always the SDK user's phone; checkParams requires it to be non-empty in
        // both of its branches.
        String userPhone = PaySDK.getInstance().getUserPhone();
        mRequest.put("orderDesc", userPhone);
        return super.onBefore(context, listener);
    }

    /**
     * [必填] 金额
     */
    public SdkPhonePosPay money(String money) {
        // An empty or null amount stores null under orderAmt, so checkParams finds no amount and
        // reports it.
        if(TextUtils.isEmpty(money)){
            mRequest.put("orderAmt", null);
        }else{
            // A given amount is passed through yuan2Fen and then encodeToPost. checkParams reads
            // it back through transferToYuan for the range check.
            money = MoneyEncoder.encodeToPost(MoneyEncoder.yuan2Fen(money));
            mRequest.put("orderAmt", money);

        }

        return this;
    }

    /**
     * [必填] 商户系统订单号
     */
    public SdkPhonePosPay orderNo(String order) {
        mRequest.put("orderRemark", order);

        orderNo = order;
        return this;
    }

    /**
     * [非必填] 是否使用优惠券
     */
    public SdkPhonePosPay isTO(boolean isTO) {
        this.isTO = isTO;
        // Coupon handling depends on call order: isTO(true) after DiscountID puts the remembered
        // id here, and DiscountID after isTO(true) puts it directly. isTO(false) leaves any
        // couponsid already in mRequest as it is.
        if (isTO && discountID != null) mRequest.put("couponsid", discountID);
        return this;
    }


    /**
     * [非必填] 优惠券ID
     */
    public SdkPhonePosPay DiscountID(String couponsid) {
        discountID = couponsid;

        // With isTO false the id is still remembered, but couponsid is set to an empty string; a
        // later isTO(true) replaces it with the remembered id.
        if (isTO) {
            mRequest.put("couponsid", couponsid);
        }else {
            mRequest.put("couponsid", "");
        }
        return this;
    }

    /**
     * [非必填] 交易类型
     */
    public SdkPhonePosPay payType(PayType type) {

        // A null type is ignored, leaving the earlier productId, merchantId, jxshFlag and payType
        // values unchanged.
        if (type != null) {
            mRequest.put("productId", type.getPayValue());
            mRequest.put("merchantId", type.getTypeValue());
            mRequest.put("jxshFlag", type.getTag());
            payType = type;
            PayMode newMethod = PayMode.SdkServicePay;

        }
        return this;
    }

    public SdkPhonePosPay extraInfo(String mechantId) {
        // Wraps the merchant id in a JSON object under the key MTID and stores its text as
        // extraInfo. A JSONException is only printed, and the object text is stored anyway.
        JSONObject object = new JSONObject();
        try {
            object.put("MTID", mechantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mRequest.put("extraInfo", object.toString());
        return this;
    }


    @Override
    protected boolean checkParams(ExcuteListener listener) {
        // Location is checked first, so a missing latitude or longitude is reported before any
        // order field.
        String latitude = PaySDK.getInstance().getLatitude();
        String longitude = PaySDK.getInstance().getLongitude();

        if (!StringUtils.checkNotEmpty( getTag(), listener, "ERROR:GPS定位失败", new String[]{latitude, longitude})) {
            return false;
        }

        String orderAmt = mRequest.get("orderAmt");
        String orderDesc = mRequest.get("orderDesc");
        String orderRemark = mRequest.get("orderRemark");
        String productId = mRequest.get("productId");
        String merchantId = mRequest.get("merchantId");

        // The amount is converted here, before any check, but it is only parsed inside the special
        // product branch below.
        String yuanAmt = MoneyEncoder.transferToYuan(orderAmt);

        boolean isBindCard = PaySDK.getInstance().isBindCard();
        // isTO(true) without any DiscountID call leaves couponsid absent, which is rejected here
        // with code 4003.
        if (isTO && mRequest.get("couponsid") == null) {
            listener.onError(getTag(), "ERROR:优惠券id为空！", "4003");
            return false;
        }

        // Payment requires a bound card, as reported by PaySDK.isBindCard; otherwise the error
        // uses code 4003.
        if (!isBindCard) {
            listener.onError(getTag(), "ERROR:交易前先绑卡!", "4003");
            return false;
        }

        if (!StringUtils.checkNotEmpty( getTag(),  listener, "ERROR:金额不可为空!", new String[]{orderAmt})) {
            return false;
        }

        if (!StringUtils.checkNotEmpty( getTag(),  listener, "ERROR:订单号不可为空!", new String[]{orderRemark})) {
            return false;
        }

        if (!StringUtils.checkNotEmpty( getTag(),  listener, "ERROR:交易类型不可为空!", new String[]{productId, merchantId})) {
            return false;
        }

        // One fixed productId/merchantId pair needs a non-empty orderDesc and an amount within the
        // range below. Every other pair only needs orderDesc, the user phone.
        if (productId.equals("0000000000") && merchantId.equals("0004000402")) {
            if (!StringUtils.checkNotEmpty( getTag(),  listener, "ERROR:第三方订单号不能为空!", new String[]{orderDesc})) {
                return false;
            }

            // Both limits are inclusive: 5 and 50000 pass, while 4.99 or 50000.01 fail with code
            // -0002.
            if (Double.parseDouble(yuanAmt) > 50000 || Double.parseDouble(yuanAmt) < 5) {
                listener.onError(getTag(), "ERROR:金额范围在5-50000元", "-0002");
                return false;
            }
        } else {
            if (!StringUtils.checkNotEmpty( getTag(),  listener, "ERROR:手机号获取为空!", new String[]{orderDesc})) {
                return false;
            }
        }
        return true;

    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener listener, String response) {
        // The raw response is parsed into a PayBean and its fields are copied into the swiper
        // state before the base class handles the same response.
        PayBean bean = AppService.getGson().fromJson(response, PayBean.class);
        setParms(context, bean);
        return super.onRespose(context, listener, response);
    }

    @Override
    public void excute(Context context, ExcuteListener listener, boolean isCache) {
        super.excute(context, listener, isCache);
    }

    /**
     * Each value is set through SwiperFactory.getInstance(this), using the fields parsed from the
     * response together with payType.
     */
    private void setParms(Context context, PayBean bean) {
        SwiperFactory.getInstance(this).setPayType(payType);
        SwiperFactory.getInstance(this).setMethod(SwiperMethod.PhonePos);
        SwiperFactory.getInstance(this).setPayProductId(bean.getProductId());
        SwiperFactory.getInstance(this).setPayMerchantId(bean.getMerchantId());
        SwiperFactory.getInstance(this).setPayOrder(bean.getOrderId());
        SwiperFactory.getInstance(this).setPayMoney(bean.getRealAmt());

        // A fresh transaction number is generated for each response handled.
        SwiperFactory.getInstance(this).setPayTransNo(CryptoUtils.getInstance().generateTransNo());


    }
}
