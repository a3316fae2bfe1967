/*
 * Turns clicks on a set of views into an Observable of the clicked views. Throttling to one click
 * per second and haptic feedback are both optional.
 */
package com.galsara.sdk.utils;

import android.view.HapticFeedbackConstants;
import android.view.View;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 描述信息：控件点击转成Observable
 */
public class RxUtils {

    /**
     * @param throttle 一秒内的重复点击只算一次
     * @param feedback 点击时触感反馈
     * @param views    监听的控件，点击时发出被点的控件
     */
    public static Observable<View> clickView(boolean throttle, final boolean feedback, final View... views) {
        Observable<View> clicks = Observable.create(emitter -> {
            for (View view : views) {
                // A view holds one click listener, so each subscription replaces whatever listener
                // the views had, including one set by an earlier subscription.
                view.setOnClickListener(v -> {
                    if (feedback) {
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    }
                    emitter.onNext(v);
                });
            }
            // Disposing the subscription clears the listeners on every view passed in.
            emitter.setCancellable(() -> {
                for (View view : views) {
                    view.setOnClickListener(null);
                }
            });
        });
        // throttleFirst lets the first click through, then drops further clicks for the next
        // second.
        return throttle ? clicks.throttleFirst(1, TimeUnit.SECONDS) : clicks;
    }
}
