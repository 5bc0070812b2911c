/*
 * Schedules the heartbeat alarm that keeps the connection alive, using a one-shot AlarmManager
 * broadcast to HeartbeatReceiver that the receiver re-registers on each firing. The shared
 * singleton tracks whether an alarm is being kept (isKeep), the current interval in seconds, and a
 * count of incoming messages since the last calculation. In the background the interval doubles on
 * each calculation from 60 s up to a 600 s cap, and any received message snaps it back to 60 s. It
 * also holds a short partial wake lock and the elapsed-realtime stamp of the last beat.
 */
package com.prirator.mt.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;

import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.Utils;

public class HeartbeatLogic {
    private final static boolean DEBUG = false;
    private final static String TAG = HeartbeatLogic.class.getSimpleName();
    private boolean isKeep = false;
    /**
     * Created eagerly when the class loads, and the constructor reads TMManager's context, so that
     * context is null if TMManager was not initialised first; resetHeartbeat re-reads it in that
     * case.
     */
    private static HeartbeatLogic instance = new HeartbeatLogic();
    /**
     * Stays at Long.MAX_VALUE until the receiver records the first beat in elapsedRealtime
     * milliseconds.
     */
    private long lastHearbeatTime = Long.MAX_VALUE;
    private final int HEARTBEAT_REQUEST_CODE = 0;
    /**
     * -1 means no interval has been computed yet, which registerForLogin checks for and
     * calculateInterval replaces with the minimum.
     */
    private int mHeartbeartInterval = -1;

    /**
     * Incremented on each received message and cleared in register after calculateInterval has
     * read it.
     */
    private volatile int mNewMessageCount = 0;
    private int minHeartbeartInterval = 60;// 60S
    private int maxHeartbeartInterval = 10 * 60;// 10Mins
    private Context mContext;
    private int retryCount;
    private PowerManager.WakeLock wakeLock;

    public HeartbeatLogic() {
        mContext = TMManager.getInstance().getContext();
    }

    public boolean needRetryCount() {
        // Post-decrement, so after setRetryCount(2) calls return true, true, then false, and the
        // count keeps going below zero on later calls.
        return retryCount-- > 0;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * 注册前会计算interval
     * 
     * @param context
     */
    public void register(Context context) {
        this.register(context, false);
    }

    /**
     * 注册前会计算interval,force是是否需要强制设置
     * 
     * @param context
     */
    public void register(Context context, boolean force) {
        // In the background without force, no alarm is set; only isKeep is cleared, so the next
        // resetHeartbeat schedules one immediately.
        if (!force && Utils.isOnBackground(context)) {
            isKeep = false;
        } else {
            calculateInterval(context);
            mNewMessageCount = 0;
            this.register(context, mHeartbeartInterval);
        }
    }

    public void registerForLogin(Context context) {
        // Only schedules when no interval has been computed, so repeated login calls do not reset
        // an existing schedule.
        if (mHeartbeartInterval <= 0) {
            this.register(context);
        }
    }

    private void register(Context context, int nextHeartbeatInSecond) {
        isKeep = true;
        mContext = context;
        Intent intent = new Intent(context, HeartbeatReceiver.class);
        intent.setAction("com.prirator.mt.intent.action.COM_PRIRATOR_SERVICE_CHECK");
        // Same receiver, action and request code as unregister, so both build a matching
        // PendingIntent and cancel removes this alarm.
        PendingIntent sender = PendingIntent.getBroadcast(context, HEARTBEAT_REQUEST_CODE, intent, 0);
        long firstime = SystemClock.elapsedRealtime();
        // Beat heart to keep tcp connection live
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // One-shot, not repeating, and it wakes the device; a delay of 0 makes it fire at once.
        // The seconds are multiplied in int arithmetic, and the 600 s cap gives 600000 ms.
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, nextHeartbeatInSecond * 1000 + firstime, sender);
    }

    public void unregister(Context context) {
        Intent intent = new Intent(context, HeartbeatReceiver.class);
        intent.setAction("com.prirator.mt.intent.action.COM_PRIRATOR_SERVICE_CHECK");
        PendingIntent sender = PendingIntent.getBroadcast(context, HEARTBEAT_REQUEST_CODE, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Only cancels the alarm; isKeep and the interval keep their values.
        am.cancel(sender);
    }

    /**释放锁*/
    public void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            // Clearing the reference makes the next acquireWakeLock create a new lock.
            wakeLock = null;
        }
    }

    /**获取锁*/
    public void acquireWakeLock(Context context) {
        if (wakeLock == null || !wakeLock.isHeld()) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getCanonicalName());
            // Timed acquire, so the lock lets go by itself after one second even if
            // releaseWakeLock is never called.
            wakeLock.acquire(1000);
        }

    }

    /**
     * 收到数据
     */
    public void hasNewMessage() {
        mNewMessageCount++;
        resetHeartbeat();
    }

    /**
     * 重置心跳
     */
    public void resetHeartbeat() {
        if (mContext == null) {
            mContext = TMManager.getInstance().getContext();
        }
        // Fires a beat now when no alarm is kept, or when in the foreground with a longer
        // interval. For example, a foreground app at 240 s drops to 60 s and beats at once, while
        // a background app at 240 s with isKeep true is left alone.
        if (!isKeep
                || (!Utils.isOnBackground(mContext) && mHeartbeartInterval != minHeartbeartInterval)) {
            mHeartbeartInterval = minHeartbeartInterval;
            register(mContext, 0);
        }
    }

    /**
     * 最后心跳的时间,其中使用了开机到当前的时间间隔,单位是毫秒
     */
    public long getLastHearbeatTime() {
        return lastHearbeatTime;
    }

    /**
     * 设置最后心跳的时间
     */
    public void setLastHearbeatTime(long lastHearbeatTime) {
        this.lastHearbeatTime = lastHearbeatTime;
    }

    /**
     * Background backoff without new messages goes -1→60→120→240→480, then 960 is clamped to 600.
     * Any counted message, or a foreground app, gives 60.
     */
    private void calculateInterval(Context context) {
        if (Utils.isOnBackground(context)) {
            if (mNewMessageCount > 0) {
                mHeartbeartInterval = minHeartbeartInterval;
            } else if (mHeartbeartInterval < 0) {
                mHeartbeartInterval = minHeartbeartInterval;
            } else {
                mHeartbeartInterval = mHeartbeartInterval * 2;
            }
        } else {
            mHeartbeartInterval = minHeartbeartInterval;
        }

        if (mHeartbeartInterval < minHeartbeartInterval) {
            mHeartbeartInterval = minHeartbeartInterval;
        } else if (mHeartbeartInterval > maxHeartbeartInterval) {
            mHeartbeartInterval = maxHeartbeartInterval;
        }
    }

    public static HeartbeatLogic getInstance() {
        return instance;
    }

}
