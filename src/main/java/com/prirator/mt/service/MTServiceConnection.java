/*
 * Keeps the in-process MTService instance while the binding is active. onServiceConnected takes it
 * from the LocalBinder and onServiceDisconnected clears it, so getMTService returns null before
 * connection and after disconnection.
 */
package com.prirator.mt.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.prirator.mt.sdk.TMManager;

/**
 *
 * 该类中包含了获取到后台服务的实例，并且在获取到时一定会被调用
 *
 */

public class MTServiceConnection implements ServiceConnection {

    private static final String TAG = "MTServiceConnection";
    private MTService mMTService;

    public MTService getMTService() {
        return mMTService;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only for a binder returned by MTService.onBind in the same process.
        mMTService = ((MTService.LocalBinder) service).getService();
        Log.d(TAG,"==onServiceConnected==");
        TMManager.getInstance().logLifeTime(this.getClass(), "onServiceConnnected");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mMTService = null;
        Log.d(TAG,"==onServiceDisconnected==");
        TMManager.getInstance().logLifeTime(this.getClass(),
                "onServiceDisconnected");
    }
}
