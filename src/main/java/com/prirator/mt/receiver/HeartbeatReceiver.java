/*
 * Handles the heartbeat alarm broadcast. On each firing it takes a one-second wake lock, starts an
 * NTP time sync on a new thread, and re-registers the next alarm through HeartbeatLogic. For the
 * service-check action it also asks the account manager to check for relogin and stamps the beat
 * time. If MTService is running it then sends a heartbeat over the connector; otherwise it starts
 * the service again. The NTP result is stored as TMManager's clock offset.
 */
package com.prirator.mt.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.prirator.mt.http.UrlConstants;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.MTService;
import com.prirator.mt.utils.SntpClient;
import com.prirator.mt.utils.Utils;
import com.prirator.support.v1.diagnostics.android.Log;

public class HeartbeatReceiver extends BroadcastReceiver {
    public final static String TAG = "HeartbeatReceiver";
    private static boolean DEBUG = false;

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i(TAG,"====heartbeat====");
        // Keeps the device awake briefly while the beat and the sync thread start.
        HeartbeatLogic.getInstance().acquireWakeLock(context);
        this.syncTime();
        if (intent.getAction().equals("com.prirator.mt.intent.action.COM_PRIRATOR_SERVICE_CHECK")) {
            // Rescheduling comes first, so the next alarm is set even if the heartbeat send below
            // throws.
            HeartbeatLogic.getInstance().register(context);
            TMManager.getInstance().getAccountManager().needRelogin();
            long firstime = SystemClock.elapsedRealtime();
            HeartbeatLogic.getInstance().setLastHearbeatTime(firstime);
            if (Utils.isServiceRunning(context, MTService.class.getName())
                    && MTService.getInstance() != null) {
                 // A live service sends the heartbeat and grants two retries, which needRetryCount
                 // hands out as true, true, false.
                 TMManager.getInstance().getRequestClient().getTMClient().getConnector().heartbeat();
                  HeartbeatLogic.getInstance().setRetryCount(2);
            } else { //重新启动MTService
                Log.i(TAG, "====heartbeat startService====");
                TMManager.getInstance().startService();
            } 
        }else {
            // Any other action only reschedules the alarm.
            HeartbeatLogic.getInstance().register(context);
        }
    }

    public void syncTime() {
        if (DEBUG)
            Log.i(TAG, "start ntp");

        // A fresh thread and SntpClient on every broadcast; nothing waits for it to finish.
        Thread thread = new Thread(new Runnable() {

            SntpClient client = new SntpClient();

            @Override
            public void run() {
                if (DEBUG) {
                    Log.i(TAG, "thread start");
                }
                try {
                    // 30000 ms timeout for the NTP request.
                    if (client.requestTime(UrlConstants.ntpUrl, UrlConstants.ntpPort, 30000)) {
                        long offset = client.getClockOffset();
                        TMManager.getInstance().setOffset(offset);
                        if (DEBUG)
                            Log.i(TAG, "ntp ok " + offset);
                    } else {
                        // A failed request resets the offset to 0, while an exception leaves the
                        // previous offset in place and is only printed.
                        TMManager.getInstance().setOffset(0);
                        if (DEBUG)
                            Log.i(TAG, "ntp error");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

}
