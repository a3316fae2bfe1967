/*
 * Provides a reusable transformer, applied with compose, that runs the upstream subscription on
 * the io scheduler and delivers events on the Android main thread.
 */
package cn.com.selledex.shoufubao.apicomm;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxJavaUtils {

    /**
     * 在io线程订阅，主线程接收结果
     */
    public static <T> ObservableTransformer<T, T> schedulerThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Passing true to observeOn holds back an error until items already queued for the
                // main thread are delivered, instead of letting it cut ahead of them.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread(),true);
            }
        };
    }
}
