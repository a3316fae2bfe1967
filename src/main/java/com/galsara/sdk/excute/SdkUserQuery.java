/*
 * Looks up a user by phone and caches the result. checkParams falls back to the SDK's stored user
 * phone when none was set. onRespose parses the reply into a User, writes its phone, flags and
 * customer id into the UserInfo preferences, and inserts it through UserDaoOpt. Other requests,
 * such as the card query and the SMS service, read the customer id saved here.
 */
package com.galsara.sdk.excute;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galsara.sdk.AppService;
import com.galsara.sdk.PaySDK;
import com.galsara.sdk.bean.User;
import com.galsara.sdk.excute.respose.KeyUserQuery;
import com.galsara.sdk.greendao.dao.UserDaoOpt;
import com.galsara.sdk.utils.SPName;
import com.galsara.sdk.utils.StringUtils;

/**
 *     desc   : 用户查询
 */
public class SdkUserQuery extends Excute<KeyUserQuery> {



    @Override
    public TAG getTag() {
        return TAG.UserQuery;
    }

    /**
     * [必填]  商户系统手机号
     */
    public SdkUserQuery phone(String phone) {
        mRequest.put("mobileNo", phone);
        return this;
    }

    @Override
    protected boolean checkParams(ExcuteListener listener) {
        String mobileNo = mRequest.get("mobileNo");

        // With no phone given, the stored user phone is put in through phone() and accepted
        // without a format check; if none is stored, error 0002 is reported.
        if (TextUtils.isEmpty(mobileNo)) {
            String userPhone = PaySDK.getInstance().getUserPhone();

            if (StringUtils.isNotEmpty(new String[]{userPhone})) {
                phone(userPhone);
            } else {
                listener.onError(getTag(), "SDKUSERQUERYERROR:您尚未查询用户信息！", "0002");
                return false;
            }

        }else{
            // A caller-supplied phone must pass checkPhone, whose result is returned directly.
            return  StringUtils.checkPhone( getTag(), listener, new String[]{mobileNo});
        }

        return true;
    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener listener, String response) {
        User userBean = AppService.getGson().fromJson(response, User.class);
        SharedPreferences.Editor edit = AppService.getPreferences(SPName.UserInfo).getEditor();
        edit.putString("USER_PHONE", userBean.getMobileNo());
        edit.putString("USER_AUTH_FLAG", userBean.getAuthenFlag());
        edit.putString("USER_BIND_CARD_FLAG", userBean.getCashCardFlag());
        edit.putString("USER_HEIGEHT_FLAG", userBean.getHeightAuth());
        edit.putString("USER_CUSTOMERID_FLAG", userBean.getCustomerId());
        // commit writes synchronously, so the saved customer id is in the preferences by the time
        // this method moves on.
        edit.commit();
        UserDaoOpt.insertData(userBean);

        return super.onRespose(context, listener, response);
    }
}
