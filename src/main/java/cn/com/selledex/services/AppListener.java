/*
 * Background service that checks the foreground task every 500 ms. The timer task posts message 1
 * to a handler, and the handler reads the package of the top activity. When the app's own package
 * comes back to the front after another package, the service checks two things: that
 * SfbApplication.mUser is null, and that the current activity is not in activityNames. If both
 * hold, it reloads the app through Utils.reloadApk. onDestroy cancels the timer to stop polling.
 */
package cn.com.selledex.services;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Utils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AppListener extends Service {
	/**
	 * False after any change of foreground package, and true once the app's return has been
	 * handled, so the reload check runs once per return.
	 */
	private boolean isAppStart = true;
	private String packageName_now = "";
	/**
	 * Activities where a null user is expected. isExitActivity returns false for these.
	 */
	private String[] activityNames = new String[]{"cn.com.selledex.shoufubao.activity.PermissionsActivity", //欢迎页面
			"cn.com.selledex.shoufubao.activity.UserManager.LoginActivity", //登陆页面
			"cn.com.selledex.shoufubao.activity.SplashActivity", //引导页面
			"cn.com.selledex.shoufubao.activity.MainActivity"};
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		/**
		 * 用于监听app是否是由登录页面回到后台的情况
		 * 说明：
		 * 登录后app回到后台再进入会直接到登录页面
		 * 如果是被系统回收的情况，那么user肯定为空
		 * 如果是退到后台也被清空就把apk重新加载启动
		 */

		timer.schedule(task,0, 500);
		super.onCreate();
	}
	@Override
	public void onDestroy() {
		Log.e("AppListener:","监听到服务被杀死");
		timer.cancel();
		super.onDestroy();
	}

	Handler handler_listen = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1)
			{
				ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
				// Only the top task is requested, and list.get(0) assumes there is at least one.
				List<ActivityManager.RunningTaskInfo> list =  am.getRunningTasks(1);
				ActivityManager.RunningTaskInfo ra =  list.get(0);
				ComponentName componentName = ra.topActivity;
				String packageName = componentName.getPackageName();
				// Example: app, then launcher, then app. The launcher tick records its package and
				// clears the flag. Back in the app, the flag is cleared again, the check runs, and
				// the flag is set so later ticks skip it.
				if(!packageName_now.equals(packageName)){
					packageName_now = packageName;
					isAppStart = false;
				}
				if(packageName.equals("cn.com.selledex.shoufubao") && !isAppStart) {
					isAppStart = true;
					if(SfbApplication.mUser == null){
						/**
						 * 说明
						 * 被系统回收的情况下，会重新加载一个新的进程，这个进程的user为空
						 * 这里就要根据情况分析，判断认为是登录页面到后台用户清空的情况，还是应该是被回收了的情况
						 */
						if (isExitActivity(Utils.getRunningActivityName(getBaseContext()))) {
							Utils.reloadApk(getBaseContext());
						}
					}
				}
			}
			super.handleMessage(msg);
		}
	};
	Timer timer = new Timer();
	/**
	 * Runs on the Timer thread. Posting a message moves the check onto the handler.
	 */
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			Message message = new Message();
			message.what = 1;
			handler_listen.sendMessage(message);
		}
	};
	/**
	 * Returns true when the name matches none of the entries. A null name also gives true.
	 */
	private boolean isExitActivity(String currentActivityName){
		boolean result = true;
		for(String ac: activityNames){
			if(ac.equals(currentActivityName)){
				result = false;
			}
		}
		return result;
	}
}
