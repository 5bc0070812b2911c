/*
 * Keeps one shared no-answer timer on the main thread. Registering adds the observer and restarts
 * the 45-second delay. Unregistering the last observer cancels the delay. When the delay ends,
 * each observer still registered gets TIMEOUT_MS as its event value.
 */
package com.lanberen.nimavchatlibrary.module;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * No-answer timer: observers registered while a call rings are told once the call has rung for
 * TIMEOUT_MS without being answered.
 */
public class AVChatTimeoutObserver {

    private static final int TIMEOUT_MS = 45 * 1000;

    private static final AVChatTimeoutObserver instance = new AVChatTimeoutObserver();

    private final List<Observer<Integer>> observers = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable timeoutRunnable = () -> {
        // Iterates over a copy, so an observer may unregister inside onEvent. Observers stay
        // registered after the timeout fires.
        for (Observer<Integer> observer : new ArrayList<>(observers)) {
            observer.onEvent(TIMEOUT_MS);
        }
    };

    public static AVChatTimeoutObserver getInstance() {
        return instance;
    }

    // 注册时开始计时，全部注销时停止
    public void observeTimeoutNotification(Observer<Integer> observer, boolean register) {
        if (register) {
            // The pending run is removed first so only one timeout is ever queued. The deadline
            // counts from the latest registration, including a repeated registration of the same
            // observer.
            handler.removeCallbacks(timeoutRunnable);
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
            handler.postDelayed(timeoutRunnable, TIMEOUT_MS);
        } else {
            observers.remove(observer);
            if (observers.isEmpty()) {
                handler.removeCallbacks(timeoutRunnable);
            }
        }
    }
}
