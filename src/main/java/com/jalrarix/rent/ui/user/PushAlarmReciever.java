/*
 * Handles broadcasts with the actions "enable" and "disable". For "enable" it posts an ongoing,
 * auto-cancelling notification with sound that opens SplashActivity, but only when the top
 * activity of the most recent task does not belong to this package. For "disable" it asks RentApp
 * to turn off the reply alarm. Any other action is ignored.
 */
package com.jalrarix.rent.ui.user;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.jalrarix.rent.R;
import com.jalrarix.rent.SplashActivity;
import com.jalrarix.rent.app.RentApp;

import java.util.List;

public class PushAlarmReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("enable")) {
			if(!isRunningForeground(context)){
				//获取通知管理器
				NotificationManager nm = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				Notification notification = new Notification(
						R.drawable.ic_launcher,
						"使用" + context.getString(R.string.app_name),
						System.currentTimeMillis());
				Intent aIntent = new Intent(context, SplashActivity.class); // 点击notification后要激活的intent
				// Starting an activity from a receiver context needs FLAG_ACTIVITY_NEW_TASK. The
				// PendingIntent built next uses FLAG_UPDATE_CURRENT, so an existing one for this
				// intent has its extras replaced.
				aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// 创建PendingIntent
				PendingIntent pIntent = PendingIntent.getActivity(context, 0,
						aIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				Notification.Builder builder = new Notification.Builder(context)
						.setAutoCancel(true)
						.setContentTitle(context.getString(R.string.app_name))
						.setContentText(
								"使用" + context.getString(R.string.app_name))
						.setContentIntent(pIntent)
						.setSmallIcon(R.drawable.ic_launcher)
						.setWhen(System.currentTimeMillis())
						 .setDefaults(Notification.DEFAULT_SOUND)// 添加声音提示
						.setOngoing(true);
				// 获取notification
				Notification notification2 = builder.build();
				// The fixed id 0 means that repeated "enable" broadcasts replace one notification
				// instead of adding more.
				nm.notify(0, notification2);// 发出notification
			}
		}else if(intent.getAction().equals("disable")){
			RentApp.getInstance().disableReplyAlarm();
		}
	}
	

	
	   /**
	    * Returns the class name of the top activity in the most recent task, or null when no task
	    * is reported.
	    */
	   public String getTopActivityName(Context context) {
	        String topActivityClassName = null;
	        ActivityManager activityManager =
	               (ActivityManager) context.getSystemService(android.content.
	                                                        Context.ACTIVITY_SERVICE);

	       List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1) ;
	        if(runningTaskInfos != null && !runningTaskInfos.isEmpty()){
	            ComponentName f = runningTaskInfos.get(0).topActivity ;
	            topActivityClassName=f.getClassName();
	        }
	        return topActivityClassName;
	    }
	   
	   
	   /**
	     * 判断应用是否在前台运行
	     * @param context 上下文
	     * @return true 在前台 false 不在前台
	     */
	    public  boolean isRunningForeground (Context context) {
	        String packageName=context.getPackageName();
	        String topActivityClassName=getTopActivityName(context);
	        if (packageName!=null && topActivityClassName!=null) {
	            // The app counts as being in the foreground when that class name starts with the
	            // package name; a null on either side gives false.
	            return topActivityClassName.startsWith(packageName);
	        }else {
	           return  false;
	        }
	    }

}
