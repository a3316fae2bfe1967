/*
 * Runs one SDK operation as an HTTP request through a fixed pipeline: a subclass fills mRequest,
 * then excute calls onBefore, the shared app and user checks in checkInfo, and the subclass's
 * checkParams, and sends only if every step returns true. Failures are reported through the
 * listener's onError with a message and code rather than thrown. The response JSON is passed to
 * onRespose and, if accepted, copied field by field into an instance of the subclass's key type
 * for the listener.
 */
package com.galsara.sdk.excute;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.galsara.sdk.AppService;
import com.galsara.sdk.PaySDK;
import com.galsara.sdk.ShowUtils;
import com.galsara.sdk.bean.User;
import com.galsara.sdk.excute.respose.Key;
import com.galsara.sdk.http.Api;
import com.galsara.sdk.http.ApiSubscriber;
import com.galsara.sdk.http.BaseRequest;
import com.galsara.sdk.utils.ClassUtils;
import com.galsara.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Excute<T extends Key> {
    protected BaseRequest mRequest;

    /**
     * getTag runs here during base construction, before subclass fields are initialised, so it
     * must not rely on them; every shown implementation returns a constant.
     */
    public Excute() {
        mRequest = new BaseRequest(getTag());
    }

    public abstract TAG getTag();

    /**
     * Adds the SDK user's phone as mobileNo for every tag except AppAuth and UserQuery. It runs
     * before checkInfo, so checkUserAuth can read mobileNo from the request; overrides add their
     * own fields first and call this last, so this value replaces any mobileNo they put.
     */
    protected boolean onBefore(final Context context, final ExcuteListener listener) {
        if (!TAG.AppAuth.equals(getTag()) && !TAG.UserQuery.equals(getTag())) {
            mRequest.put("mobileNo", PaySDK.getInstance().getUserPhone());
        }
        return true;
    }

    protected boolean onRespose(final Context context, final ExcuteListener listener, String jsonData) {
        return true;
    }


    protected abstract boolean checkParams(final ExcuteListener listener);

    /*
     * 获取继承类中的泛型类
     */
    protected Class<T> returnKeyClass() {
        // Resolves the key type from the subclass's generic argument; when the resolved class is
        // Object itself, Key.class is used so the response still maps to a base key.
        Class clazz = ClassUtils.getSuperClassGenricType(getClass());
        return clazz.isAssignableFrom(Object.class) ? (Class<T>) (Class) Key.class : clazz;
    }

    public void excute(Context context) {
        excute(context, new ExcuteListener<T>() {
            @Override
            public void onNext(TAG tag, T key) {
                Logger.e("sdk::excute(Context context)" + key.getJson());
            }

            @Override
            public void onError(TAG tag, String msg, String code) {
                ShowUtils.showToast(msg);
            }
        });
    }

    public void excute(final Context context, final ExcuteListener<T> listener) {
        excute(context, listener, true);
    }

    /**
     * canDelay selects the api's request or requestNow call and is also passed to ApiSubscriber. A
     * false from onBefore, checkInfo or checkParams returns before any subscriber exists, so
     * rejected calls never reach listener.onBegin.
     */
    public void excute(final Context context, final ExcuteListener<T> listener, boolean canDelay) {
        if (!onBefore(context, listener)) return;
        if (!(checkInfo(listener) && checkParams(listener))) return;

        ApiSubscriber subscriber = new ApiSubscriber(context, canDelay) {
            @Override
            public void onNext(Object result) {
                onSuccess((String) result);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (onRespose(context, listener, json)) {
                    listener.onNext(getTag(), getKeyRespose(returnKeyClass(), json));//使用的getKeyRespose在Excute中
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                listener.onBegin(getTag());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                listener.onComplete(getTag());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onError(e);
            }

            @Override
            public void onFailure(String msg, String errorCode) {
                super.onFailure(msg, errorCode);
                listener.onError(getTag(), msg, errorCode);
            }
        };
        Disposable d = canDelay ?
                AppService.subscribe(AppService.createApi(Api.class).request(mRequest), subscriber) :
                AppService.subscribe(AppService.createApi(Api.class).requestNow(mRequest), subscriber);

        // All subscriptions started with the same context are grouped under that context's hash
        // code in AppService.
        AppService.addDisposable(context.hashCode(), d);
    }


    /**
     * The first failing check has already called listener.onError, so this only returns false.
     */
    protected boolean checkInfo(ExcuteListener listener) {

        /*
         * 检查资质
         */
        if (!checkAppAuth(listener)) {
            return false;
        }

        /*
         * 检查用户认证
         */
        if (!checkUserAuth(listener)) {
            return false;
        }


        return true;
    }


    /*
     * 检查应用资质
     */
    private boolean checkAppAuth(ExcuteListener listener) {
        if (TAG.AppAuth.equals(getTag()) || PaySDK.getInstance().isAuthApp()) {
            return true;
        } else {
            listener.onError(getTag(), "ERROR:您尚未进行SDK认证！", "0001");
            return false;
        }
    }

    /*
     * 检查用户认证
     */
    private boolean checkUserAuth(ExcuteListener listener) {
        // AppAuth and UserQuery skip the user checks. Other tags pass if the tag is OCRAuth, or a
        // user is cached and the phone field in the request is non-empty; e.g. tag Pay with no
        // cached user gives error 0002.
        if (!TAG.AppAuth.equals(getTag()) && !TAG.UserQuery.equals(getTag())) {
            User user = PaySDK.getInstance().getUser();
            // The two UnionPay bank-card tags carry the phone under mobile, all others under
            // mobileNo.
            String phone = TAG.QueryUnionPayBindBankCard.equals(getTag()) || TAG.UnionPayBindBankCard.equals(getTag()) ? mRequest.get("mobile") : mRequest.get("mobileNo");
            if (TAG.OCRAuth.equals(getTag()) || (user != null && StringUtils.isNotEmpty(new String[]{phone}))) {
                if (user != null && !checkUserAuthFlag(listener, user)) {
                    return false;
                }
            } else {
                listener.onError(getTag(), "ERROR:您尚未查询用户信息！", "0002");
                return false;
            }
        }
        return true;
    }

    /*
     * 检查用户各个状态
     */
    private boolean checkUserAuthFlag(ExcuteListener listener, User user) {
        /*
         * 检查实名状态
         */
        String authenFlag = user.getAuthenFlag();
        user.getHeightAuth();
        /*
         * 是否绑定银行卡标识
         */
        String cashFlag = user.getCashCardFlag();

        // Each tag allows its own set of authenFlag values and tags not listed here pass
        // unchecked. UserSave accepts 0, 1 or 4 and maps 2, 3 and 5 to codes 2002, 2003 and 2004,
        // anything else to 2001.
        if (TAG.UserSave.equals(getTag())) {
            // 当前需要保存信息
            if ("0".equals(authenFlag) || "1".equals(authenFlag) || "4".equals(authenFlag)) {
                return true;
            }
            if ("2".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户已提交实名认证，请等待实名认证结果！", "2002");
            } else if ("3".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户已实名认证，不可重新保存用户信息！", "2003");
            } else if ("5".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户实名认证上传至，请等待实名认证结果！", "2004");
            } else {
                listener.onError(getTag(), "用户状态异常，操作失败", "2001");
            }
            return false;
        } else if (TAG.RealAuth.equals(getTag())) {
            // 当前需要实名认证
            if ("1".equals(authenFlag) || "4".equals(authenFlag)) {
                return true;
            }
            // RealAuth accepts only 1 or 4; 0 gives 3002, 2, 3 and 5 give 3003 to 3005, anything
            // else 3001.
            if ("0".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户尚未完成基本信息，请先保存用户基本信息！", "3002");
            } else if ("2".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户正在审核实名认证，请等待实名认证结果！", "3003");
            } else if ("3".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户已提交实名认证，不可重复提交！", "3004");
            } else if ("5".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户实名认证上传中，请等待实名认证结果！", "3005");
            } else {
                listener.onError(getTag(), "用户状态异常，操作失败", "3001");
            }
            return false;
        } else if (TAG.CardBind.equals(getTag())) {
            // Card binding accepts any flag from 1 to 5; 0 gives 4001 and any other value, null
            // included, 4002.
            if (!"1".equals(authenFlag) && !"2".equals(authenFlag) && !"3".equals(authenFlag)
                    && !"4".equals(authenFlag) && !"5".equals(authenFlag)) {
                if ("0".equals(authenFlag)) {
                    listener.onError(getTag(), "ERROR:用户尚未完成基本信息，请先保存用户基本信息！", "4001");
                } else {
                    listener.onError(getTag(), "用户状态异常，操作失败", "4002");
                }
                return false;
            }
        } else if (TAG.Pay.equals(getTag()) || TAG.DeviceActive.equals(getTag())) {
            // 当前需要支付
            if ("3".equals(authenFlag)) {
                // Pay and DeviceActive need flag 3, and even then a cash-card flag of "0" fails
                // with 6001. Flag 0 and every other flag both use code 3002, with different
                // messages.
                if ("0".equals(cashFlag)) {
                    listener.onError(getTag(), "ERROR:没有绑卡", "6001");
                    return false;
                }
            } else if ("0".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户尚未完成基本信息，请先保存用户基本信息！", "3002");
                return false;
            } else {
                listener.onError(getTag(), "ERROR:用户尚未实名认证，请先进行实名认证审核！", "3002");
                return false;
            }
        }
        return true;
    }


    /**
     * For each field declared directly on clazz, copies the JSON value of the same name, or an
     * empty string when absent; e.g. fields orderId and amt with {"orderId":"A1"} give orderId
     * "A1" and amt "". Inherited fields are not read, since getDeclaredFields returns only the
     * class's own.
     */
    protected T getKeyRespose(Class clazz, String jsonData) {
        ApiRespose apiRespose = new ApiRespose();
        if (clazz == null) {
            return (T) apiRespose.toKey(clazz);
        }
        Field[] fields = clazz.getDeclaredFields();
        try {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                for (Field f : fields) {
                    apiRespose.put(f.getName(), jsonObject.has(f.getName()) ? jsonObject.getString(f.getName()) : "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        } finally {
            // Returning from finally means a parse failure still yields a key holding whatever
            // fields were copied before it; no exception reaches the caller.
            return (T) apiRespose.toKey(clazz);
        }
    }
}
