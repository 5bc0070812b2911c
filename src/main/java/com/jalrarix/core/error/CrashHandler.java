/*
 * Process-wide uncaught-exception handler that, after a crash, shows a toast, relaunches a given
 * activity in a fresh task and then kills the process. init must run first: it stores the
 * application context, the activity to restart and the previous default handler, and registers
 * this singleton. To stop a crash-and-restart loop, checkException keeps the last crash's class
 * and message in SharedPreferences. When the same crash repeats, the process is killed without a
 * relaunch.
 */
package com.jalrarix.core.error;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.jalrarix.core.constant.CorePreferences;

import org.apache.commons.lang.StringUtils;

/**
 * 崩溃处理类。处理循环异常、页面重启.
 * 
 * 
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * While false, every Log call behind it is skipped.
     */
    private static final boolean DEBUG = false;

    private static final String TAG = "CrashHandler";

    private static final String CrashHandlerPref = "CrashHandlerPref";

    private static final String LastError = "LastError";

    // system default CrashHandler
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    // CrashHandler instance
    private static CrashHandler INSTANCE;
    // program context
    private Context mContext;

    private Class<?> mActivityClass;

    private CrashHandler() {
    }

    /**
     * get CrashHandler instance
     * 
     * @return
     */
    public static CrashHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CrashHandler();
        }
        return INSTANCE;
    }

    /**
     * initialize
     * 
     * @param context
     */
    public void init(Context context, Class<?> activityClass) {
        mContext = context.getApplicationContext();
        mActivityClass = activityClass;
        // set default handler
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // use CrashHandler as default
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (DEBUG)
            Log.e(TAG, "Exception handler invoked");

        // Killing the process here, before handleException runs, means a crash identical to the
        // previous one ends the app instead of restarting it again.
        if (checkException(ex)) {
            if (DEBUG)
                Log.e(TAG, "Exception in loop");

            android.os.Process.killProcess(android.os.Process.myPid());

            System.exit(10);
            return;
        }

        // The previous handler is used only when handleException returns false and a handler was
        // registered before init.
        if (!handleException(ex) && mDefaultHandler != null) {
            if (DEBUG)
                Log.e(TAG, "default handler");

            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            if (DEBUG)
                Log.e(TAG, "self handler");

            try {
                Intent intent = new Intent(mContext, mActivityClass);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
                // The four-second pause gives the toast thread time to show its message before the
                // process is killed.
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                CorePreferences.ERROR("Error : ", e);
            }

            android.os.Process.killProcess(android.os.Process.myPid());

            System.exit(10);
        }
    }

    private boolean checkException(Throwable ex) {
        // Starts true, so a failure while reading or writing the preference also counts as a
        // repeat. Example: two crashes that both give java.lang.IllegalStateException:boom make
        // the second call return true; a different message, or no stored error, returns false.
        boolean reuslt = true;
        try {
            String error = ex.getClass().getName() + ":" + ex.getMessage();
            SharedPreferences pref = mContext.getSharedPreferences(
                    CrashHandlerPref, Context.MODE_PRIVATE);
            String lasterror = pref.getString(LastError, null);
            // Stored before the comparison, so each crash becomes the reference for the next one.
            pref.edit().putString(LastError, error).commit();
            if (StringUtils.isEmpty(lasterror) || !lasterror.equals(error))
                reuslt = false;

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return reuslt;
    }

    /**
     * 
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false
     */
    private boolean handleException(Throwable ex) {
        CorePreferences.ERROR("handleException", ex);
        if (ex == null) {
            return true;
        }
        new Thread() {
            @Override
            public void run() {

                // The toast is shown on a new thread with its own Looper because Toast needs a
                // looper thread; loop() keeps that thread alive until the process dies.
                Looper.prepare();
                Toast.makeText(mContext, "数据异常,正在为您重启", Toast.LENGTH_LONG)
                        .show();
                Looper.loop();
            }
        }.start();

        return true;
    }

}
