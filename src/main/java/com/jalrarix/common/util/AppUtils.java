package com.jalrarix.common.util;

import android.app.ActivityManager;
import android.content.Context;

import com.jalrarix.common.exception.PermissionException;

import java.util.List;

/**
 * Whether the app, or one of its screens, is in front. Reading the running tasks may be refused
 * (PermissionException).
 */
public class AppUtils {

	public static boolean isApplicationForeground(Context context) throws PermissionException {
		List<ActivityManager.RunningAppProcessInfo> processes =
				((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo p : processes) {
				if (p.processName.equals(context.getPackageName())) {
					return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return false;
	}

	/** Whether the top screen of the app's task is the given one. */
	public static boolean isActivityForeground(Context context, Class<?> activity) throws PermissionException {
		List<ActivityManager.RunningTaskInfo> tasks;
		try {
			tasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
		} catch (SecurityException e) {
			throw new PermissionException(e);
		}
		return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
				&& activity.getName().equals(tasks.get(0).topActivity.getClassName());
	}
}
