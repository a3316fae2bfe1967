/*
 * Sends a card-payment request built from the order data held by SwiperFactory plus the swiped
 * card info and PIN set by the caller. onBefore copies the order fields into the request and
 * rejects the call if any of five of them is empty; checkParams then requires both card values.
 */
package com.galsara.sdk.excute;

import android.content.Context;

import com.galsara.sdk.blueswipe.base.SwiperFactory;
import com.galsara.sdk.excute.respose.KeyPay;
import com.galsara.sdk.utils.CryptoUtils;
import com.galsara.sdk.utils.StringUtils;

public class InSdkPayCard extends Excute<KeyPay> {
    @Override
    public TAG getTag() {
        return TAG.PayCard;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {
        // Product id, merchant id, amount, swiper name and order id must be non-empty; pay type
        // and transaction number are not checked.
        if (!StringUtils.checkNotEmpty(getTag(), listener, "ERROR:预下单参数异常！请重新下单！",
                new String[]{SwiperFactory.getInstance(this).getPayProductId(),
                SwiperFactory.getInstance(this).getPayMerchantId(),
                SwiperFactory.getInstance(this).getPayMoney(),
                SwiperFactory.getInstance(this).getSwiperName(),
                SwiperFactory.getInstance(this).getPayOrder()})) {
            return false;
        }
        mRequest.put("productId", SwiperFactory.getInstance(this).getPayProductId());
        mRequest.put("merchantId", SwiperFactory.getInstance(this).getPayMerchantId());
        mRequest.put("jxshFlag", SwiperFactory.getInstance(this).getPayType().getTag());
        mRequest.put("orderAmt", SwiperFactory.getInstance(this).getPayMoney());
        mRequest.put("orderId", SwiperFactory.getInstance(this).getPayOrder());
        mRequest.put("posType", SwiperFactory.getInstance(this).getSwiperName());
        // The transaction number goes into the request header rather than the body.
        mRequest.getHead().setTransLogNo(SwiperFactory.getInstance(this).getPayTransNo());
        mRequest.put("settlementType", "");
        mRequest.put("additionalInfo", "");

        return super.onBefore(context, listener);
    }

    /*
     * 设置加密后的刷卡器信息
     */
    public InSdkPayCard setCardInfo(String cardInfo) {
        mRequest.put("cardInfo", cardInfo);
        return this;
    }

    /*
     * 设置加密后的刷卡器密码PIN
     */
    public InSdkPayCard setCardPassword(String cardPassword) {
        // The PIN is encrypted at set time, keyed on the current order id, so the order must
        // already be in SwiperFactory when this is called.
        mRequest.put("cardPassword", CryptoUtils.encrypt(SwiperFactory.getInstance(this).getPayOrder(), cardPassword));
        return this;
    }

    /*
     * 不做处理，直接返回
     */
    public InSdkPayCard setReserved(String reserved) {
        return this;
    }

    @Override
    protected boolean checkParams(ExcuteListener listener) {
        String cardInfo = mRequest.get("cardInfo");
        String cardPassword = mRequest.get("cardPassword");

        if (!StringUtils.checkNotEmpty(getTag(), listener, "ERROR:刷卡数据异常，请重新下单交易！", new String[]{cardInfo, cardPassword})) {
            return false;
        }

        return true;
    }
}
