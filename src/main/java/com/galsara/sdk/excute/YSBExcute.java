/*
 * Base for SDK operations: a subclass supplies a request tag and fills mRequest, then an excute
 * overload sends it through AppService and turns the string response into the Key subclass given
 * as the type argument. Subscriber callbacks are forwarded to an ExcuteListener, each tagged with
 * getTag(). Keys are built by reflection: each field name declared on the key class becomes a JSON
 * key read from the response. The private check methods decide, per tag, whether an operation may
 * proceed, based on SDK authentication and the stored user's status flags.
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

public abstract class YSBExcute<T extends Key> {

    /**
     * getTag runs here, during construction of this base class and before any subclass field is
     * initialized, so implementations must not depend on subclass instance state; checkUserAuth
     * later reads mobile or mobileNo back from this request.
     */
    protected BaseRequest mRequest = new BaseRequest(getTag());

    /**
     * 执行检查，返回true为校验通过
     *  @param listener ExcuteListener
     */
    protected abstract boolean checkParams(ExcuteListener listener);

    /**
     * 返回请求的tag
     * @return tag
     */
    public abstract TAG getTag();


    /**
     * 执行请求前的公共动作
     */
    protected boolean onBefore(final Context context, final ExcuteListener listener) {
        return true;
    }

    /**
     * 结果返回后的公共动作，返回false时不回调onNext
     *
     * @param respose 返回的json字符串
     */
    protected boolean onRespose(final Context context, final ExcuteListener listener, String respose) {
        return true;
    }

    /**
     * Resolves T from the subclass's generic superclass; the test is true only when the lookup
     * yields Object itself, and then plain Key is used.
     */
    protected Class<T> returnKeyClass() {
        Class<T> cls = ClassUtils.getSuperClassGenricType(getClass());
        if (cls.isAssignableFrom(Object.class)) {
            cls = (Class<T>) Key.class;
        }
        return cls;
    }

    /**
     * 执行操作，结果只打印日志，出错时弹出提示
     */
    public void excute(final Context context) {
        // Default listener: success only logs the key's JSON, and on failure only the message is
        // shown as a toast while the code is dropped.
        excute(context, new ExcuteListener<T>() {
            @Override
            public void onNext(TAG tag, T t) {
                Logger.e("sdk::excute(Context context)" + t.getJson());
            }

            @Override
            public void onError(TAG tag, String msg, String code) {
                ShowUtils.showToast(msg);
            }
        });

    }

    /**
     * 执行操作，显示加载提示
     *
     * @param listener ExcuteListener
     */
    public void excute(final Context context, final ExcuteListener<T> listener) {
        // Same as passing showLoading true, which also selects Api.request over requestNow.
        excute(context, listener, true);
    }

    public void excute(final Context context, final ExcuteListener<T> listener, boolean showLoading) {
        // Each callback runs the ApiSubscriber behaviour first and then reports to the listener
        // with getTag().
        ApiSubscriber subscriber = new ApiSubscriber(context, showLoading) {
            // 响应以字符串形式返回
            @Override
            public void onNext(Object result) {
                // The cast assumes the API emits the raw response body as a String, so onNext and
                // onSuccess share one path.
                onSuccess((String) result);
            }

            @Override
            public void onSuccess(String respose) {
                super.onSuccess(respose);
                // onRespose returns true unless overridden; a subclass returning false suppresses
                // listener.onNext for this response without affecting the other callbacks.
                if (onRespose(context, listener, respose)) {
                    listener.onNext(getTag(), getKeyRespose(returnKeyClass(), respose));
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
                // Throwable failures go to the single-argument listener.onError, separate from the
                // message-and-code overload used by onFailure.
                listener.onError(e);
            }

            @Override
            public void onFailure(String msg, String code) {
                super.onFailure(msg, code);
                listener.onError(getTag(), msg, code);
            }
        };
        Disposable request;

        // showLoading also picks the API method: request when true, requestNow when false.
        if (showLoading) {
            request = AppService.subscribe(AppService.createApi(Api.class).request(mRequest), subscriber);
        } else {
            request = AppService.subscribe(AppService.createApi(Api.class).requestNow(mRequest), subscriber);
        }
        // The disposable is stored under the context's hash code, grouping this request with
        // others started from the same context.
        AppService.addDisposable(context.hashCode(), request);

    }


    /**
     * Every tag except AppAuth requires PaySDK to report the app as authenticated; otherwise the
     * listener gets code 0001 and false is returned.
     */
    private boolean checkAppAuth(ExcuteListener listener) {
        if (!TAG.AppAuth.equals(getTag())
                && !PaySDK.getInstance().isAuthApp()) {
            listener.onError(getTag(), "ERROR:您尚未进行SDK认证！", "0001");
            return false;
        } else {
            return true;
        }
    }

    private boolean checkUserAuth(ExcuteListener listener) {

        // These payment tags skip all user checks.
        if (TAG.YSBPaySingnature.equals(getTag())
                || TAG.PhonePayYSB.equals(getTag())
                || TAG.PhonePOSYSBCreditCardCertification.equals(getTag())
                || TAG.PhonePOSYSBCreditCardCertificationDelete.equals(getTag())
                || TAG.PhonePOSYSBCreditCardCertificationQuery.equals(getTag())
                || TAG.YSBMobilePay.equals(getTag())) {
            return true;
        }

        // AppAuth and UserQuery are exempt as well.
        if (!TAG.AppAuth.equals(getTag()) && !TAG.UserQuery.equals(getTag())) {
            User user = PaySDK.getInstance().getUser();
            // The two union-pay bind tags carry the phone under "mobile"; every other tag uses
            // "mobileNo".
            String param = TAG.QueryUnionPayBindBankCard.equals(getTag()) || TAG.UnionPayBindBankCard.equals(getTag()) ? mRequest.get("mobile") : mRequest.get("mobileNo");

            // OCRAuth skips the stored-user and mobile requirement and goes straight to
            // checkUserAuthFlag, as does any other tag that has a stored user and a mobile value
            // passing StringUtils.isNotEmpty.
            if (!TAG.OCRAuth.equals(getTag()) &&
                    (user == null || !StringUtils.isNotEmpty(new String[]{param}))) {
                listener.onError(getTag(), getTag() + "EXCUTEERROR:您尚未查询用户信息！", "0002");
                return false;

            } else {
                if (!checkUserAuthFlag(listener,user)) {
                    return false;
                }
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Allows or rejects by user.getAuthenFlag per tag, and tags not handled here pass. A rejection
     * reports a tag-specific code before returning false; for example RealAuth with authenFlag "2"
     * reports 3003.
     */
    private boolean checkUserAuthFlag(ExcuteListener listener,User user) {

        String authenFlag = user.getAuthenFlag();
        user.getHeightAuth();
        String cashCardFlag = user.getCashCardFlag();

        // UserSave accepts flags 0, 1 and 4; flags 2, 3 and 5 get codes 2002 to 2004, and any
        // other value, null included, gets 2001.
        if (TAG.UserSave.equals(getTag())) {

            if("0".equals(authenFlag)||"1".equals(authenFlag)||"4".equals(authenFlag)){
                return true;
            }else if ("2".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户已提交实名认证，请等待实名认证结果！", "2002");
            }else if ("3".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户已实名认证，不可重新保存用户信息！", "2003");
            }else if ("5".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户实名认证上传至，请等待实名认证结果！", "2004");
            }
            else {
                listener.onError(getTag(), "用户状态异常，操作失败", "2001");
            }
            return false;


        } else if (TAG.RealAuth.equals(getTag())) {

            if("1".equals(authenFlag)||"4".equals(authenFlag)){
                return true;
            }else if ("0".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户尚未完成基本信息，请先保存用户基本信息！", "3002");
            } else if ("2".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户正在审核实名认证，请等待实名认证结果！", "3003");
            }else if ("3".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户已提交实名认证，不可重复提交！", "3004");
            }else if ("5".equals(authenFlag)) {
                listener.onError(getTag(), "ERROR:用户实名认证上传中，请等待实名认证结果！", "3005");
            }
            else {
                listener.onError(getTag(), "用户状态异常，操作失败", "3001");
            }
            return false;


        } else if (TAG.CardBind.equals(getTag())) {
            // CardBind rejects only flag 0. The inner test repeats the outer one, so 4001 is the
            // code reported, and every other flag falls through to true.
            if ("0".equals(authenFlag)) {
                if ("0".equals(authenFlag)) {
                    listener.onError(getTag(), "ERROR:用户尚未完成基本信息，请先保存用户基本信息！", "4001");
                } else {
                    listener.onError(getTag(), "用户状态异常，操作失败", "4002");
                }
                return false;
            }

        } else if (TAG.Pay.equals(getTag()) || TAG.DeviceActive.equals(getTag())) {
            // Pay and DeviceActive need flag 3 and a cashCardFlag other than "0"; flag 3 with
            // cashCardFlag "0" gives 6001, and flag 1 gives 3002.
            if ("3".equals(authenFlag)) {
                if ("0".equals(cashCardFlag)) {
                    listener.onError(getTag(), "ERROR:没有绑卡", "6001");
                    return false;
                }
            } else {
                if ("0".equals(authenFlag)) {
                    listener.onError(getTag(), "ERROR:用户尚未完成基本信息，请先保存用户基本信息！", "3002");
                } else{
                    listener.onError(getTag(), "ERROR:用户尚未实名认证，请先进行实名认证审核！", "3002");
                }
                return false;
            }
        }
        return true;
    }


    /**
     * Uses only the fields declared on clas, not inherited ones. Each field name is looked up in
     * the response JSON, and its string value, or an empty string when absent, is put into an
     * ApiRespose before toKey. For KeyAuthQuery, the response {"authStatus":"1"} puts authStatus
     * with value 1.
     */
    protected T getKeyRespose(Class clas, String respose) {
        ApiRespose apiRespose = new ApiRespose();
        if (clas == null) {
            return (T) apiRespose.toKey(clas);
        }

        Field[] fields = clas.getDeclaredFields();
        try {
            JSONObject object = new JSONObject(respose);
            for (Field f : fields) {
                apiRespose.put(f.getName(), object.has(f.getName()) ? object.getString(f.getName()) : "");
            }
        } catch (JSONException e) {
            // A response that is not valid JSON is only logged; the finally block still returns a
            // key built from whatever was put before the failure.
            e.printStackTrace();
        } finally {
            return (T) apiRespose.toKey(clas);
        }
    }

}
