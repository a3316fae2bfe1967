/*
 * Sets up process-wide state when the application is created: it initialises PaySDK, opens the
 * private "APP_INFO" preferences with one shared editor, tracks the activity in front, and starts
 * the AppListener service. The static fields are filled only in onCreate, so they are null before
 * it runs.
 */
package cn.com.selledex.shoufubao.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.com.selledex.services.AppListener;
import cn.com.selledex.shoufubao.bean.User;

import com.galsara.sdk.PaySDK;

/**
 * The application: the signed-in user, the app's settings (APP_INFO) and the activity in front.
 */
public class SfbApplication extends Application {

    /** 当前登录的用户 */
    public static User mUser;
    public static SharedPreferences APP_INFO;
    /**
     * One editor shared by every caller. Edits made through it take effect only after commit or
     * apply.
     */
    public static SharedPreferences.Editor APP_INFO_EDIT;
    /** 二次注册 */
    public static boolean isSecendRegister;

    /**
     * Set in onCreate; getAppContext dereferences it, so it must not be called before the
     * application is created.
     */
    private static SfbApplication mInstance;
    private Activity curActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        PaySDK.getInstance().init(this);
        APP_INFO = getSharedPreferences("APP_INFO", Context.MODE_PRIVATE);
        APP_INFO_EDIT = APP_INFO.edit();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set on create and again on resume, so returning to an earlier activity makes it
                // the current one again.
                curActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                curActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the one recorded, so destroying a
                // background activity keeps the front one.
                if (curActivity == activity) {
                    curActivity = null;
                }
            }
        });
        startService(new Intent(this, AppListener.class));
    }

    public static SfbApplication getAppInstance() {
        return mInstance;
    }

    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }

    /**
     * Null when the last recorded activity has been destroyed and no other has been created or
     * resumed since.
     */
    public Activity getCurActivity() {
        return curActivity;
    }
}
