/*
 * Base observer for API calls. It shows the shared loading overlay on subscribe, treats a
 * BaseResponseEntity whose isSuccess is false as an error, and turns every failure into an
 * ApiException before routing it. Subclasses supply onSuccess and onToReLogin, and may override
 * onErrorCompose to claim an error before the default login check and toast.
 */
package cn.com.selledex.shoufubao.apicomm;

import android.text.TextUtils;
import android.widget.Toast;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseSubscriber<T> implements Observer<T> {

    private boolean isShowLoading;

    public BaseSubscriber() {
        this(true);
    }

    public BaseSubscriber(boolean showLoading) {
        isShowLoading = showLoading;
    }
    @Override
    public void onSubscribe(Disposable d) {
        if(d!=null&&!d.isDisposed()&&isShowLoading){
            LoadingDialog.get().showLoading();
        }
    }
    @Override
    public void onNext(T t) {
        // Results that are not a BaseResponseEntity skip this check and always count as success.
        if (t instanceof BaseResponseEntity) {
            if (!((BaseResponseEntity) t).isSuccess()) {
                // The argument's static type is ApiException, so this call resolves to the private
                // overload and goes straight to interception, relogin and toast without passing
                // through ExceptionHandle.
                onError(new ApiException(((BaseResponseEntity) t).getCode(), ((BaseResponseEntity) t).getDesc()));
                return;
            }
        }
        //认为成功
        this.onComplete();
        // onComplete has already queued the overlay hide, so subclass code starts with the loading
        // view on its way out.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.get().hideLoading();
        e.printStackTrace();
        // Raw failures such as HTTP or socket errors are mapped to an ApiException that carries a
        // code and user-facing text.
        ApiException exception = ExceptionHandle.handleException(e);

        onError(exception);
    }

    @Override
    public void onComplete() {
        if (isShowLoading) {
            LoadingDialog.get().hideLoading();
        }
    }

    private void onError(ApiException e) {
        boolean isHandle = onErrorCompose(e);
        //如果已经处理了，子类都不再处理
        if (isHandle) {
            return;
        }

        // 登陆过期
        if (e.isUnAuthorized()) {
            onToReLogin(e.getMessage());
            return;
        }

        // When no handler claimed the error and it is not a login error, a non-empty message is
        // toasted on the application context; an empty one shows nothing.
        if (!TextUtils.isEmpty(e.getMessage())) {
            Toast.makeText(SfbApplication.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    public boolean onErrorCompose(ApiException e) {
        return false; // 是否拦截
    }

    //处理请求成功后的回调
    public abstract void onSuccess(T data);

    //当用户账户被顶掉，或者失效后重新登陆
    public abstract void onToReLogin(String msg);
}
