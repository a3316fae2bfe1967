/*
 * Queries discounts for the cached SDK user, with optional paging set through page and pageSize
 * before excute. onBefore requires a non-empty mobile number on the cached user and adds it with
 * the customer id and empty product and merchant ids.
 */
package com.galsara.sdk.excute;

import android.content.Context;
import android.text.TextUtils;

import com.galsara.sdk.PaySDK;
import com.galsara.sdk.excute.respose.KeyDiscountQuery;

public class SdkDiscountQuery extends Excute<KeyDiscountQuery> {
    @Override
    public TAG getTag() {
        return TAG.DiscountQuery;
    }

    @Override
    protected boolean checkParams(ExcuteListener listener) {
        /*
         * 验证参数
         */
        return true;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {
        /*
         * 添加参数
         */
        if (TextUtils.isEmpty(PaySDK.getInstance().getUser().getMobileNo())) {
            listener.onError(TAG.DiscountQuery, "ERROR:获取的手机号为空", "-0001");
            return false;
        } else {
            // The base onBefore then writes mobileNo again from PaySDK's user phone, replacing
            // this value.
            mRequest.put("mobileNo", PaySDK.getInstance().getUser().getMobileNo());
            mRequest.put("productId", "");
            mRequest.put("merchantId", "");
            mRequest.put("customerId", PaySDK.getInstance().getUser().getCustomerId());
        }
        return super.onBefore(context, listener);
    }

    // 第几页
    public SdkDiscountQuery page(int page) {
        // Stored as a decimal string, e.g. page(2) sends "2"; neither paging value is required by
        // checkParams.
        mRequest.put("page", String.valueOf(page));
        return this;
    }

    // 每页个数
    public SdkDiscountQuery pageSize(int pageSize) {
        mRequest.put("pageSize", String.valueOf(pageSize));
        return this;
    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener listener, String jsonData) {
        return super.onRespose(context, listener, jsonData);
    }

}
