/*
 * Stand-in for JPush's JCommonService (cn.jpush.android), a push service that is not rebuilt
 * here: the service the app's MyJPushService extends; it offers no binding and does nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
