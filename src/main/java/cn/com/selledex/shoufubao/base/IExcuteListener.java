/*
 * Listener base for the SDK's execute calls: its default methods ignore begin, next, completion
 * and throwable errors, and show the message as a toast on coded errors, so implementers override
 * only what they need.
 */
package cn.com.selledex.shoufubao.base;

import com.galsara.sdk.ShowUtils;
import com.galsara.sdk.excute.ExcuteListener;
import com.galsara.sdk.excute.TAG;
import com.galsara.sdk.excute.respose.Key;

public interface IExcuteListener<T extends Key> extends ExcuteListener<T> {
    @Override
    default void onComplete(TAG tag) {

    }

    @Override
    default void onNext(TAG tag, T t) {

    }

    @Override
    default void onBegin(TAG tag) {

    }

    @Override
    default void onError(TAG tag, String message, String errorno) {
        ShowUtils.showToast(message);
    }
    @Override
    default void onError(Throwable e) {

    }



}
