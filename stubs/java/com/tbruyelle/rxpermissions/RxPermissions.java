/*
 * Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions, RxJava 1), which no registry
 * serves: request(..) asks Android for the permissions (the same way as the XXPermissions
 * stand-in, which it hands the work to) and emits once: true when every one is granted, else
 * false.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                XXPermissions request = XXPermissions.with(activity);
                for (String permission : permissions) {
                    request.permission(permission);
                }
                request.request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        if (all) {
                            answer(subscriber, true);
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        answer(subscriber, false);
                    }
                });
            }
        });
    }

    private static void answer(Subscriber<? super Boolean> subscriber, boolean granted) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }
}
