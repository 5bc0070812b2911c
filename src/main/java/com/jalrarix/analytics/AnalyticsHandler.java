/*
 * Gives callers on any thread a way to post session and event messages to the analytics thread's
 * looper. Each send method packs its argument into a Message with an AnalyticsThread code.
 * AnalyticsThread.handleMessage, passed as the callback, processes the messages in arrival order.
 * The handler also records that a session end was sent, which getHandler(Context) reads to decide
 * whether to build a new thread.
 */
package com.jalrarix.analytics;

import android.os.Handler;
import android.os.Message;

import com.jalrarix.analytics.pojo.Event;
import com.jalrarix.analytics.pojo.ProgressEvent;
import com.jalrarix.analytics.pojo.Session;

/**
 * 用户行为分析Handler
 */
public class AnalyticsHandler extends Handler {

    private static final String TAG = "AnalyticsHandler";
    private static final boolean DEBUG = false;
    private boolean isSessionEnd;

    public boolean isSessionEnd() {
        return isSessionEnd;
    }

    /**
     * Rejects any thread whose name differs from AnalyticsThread.TAG, the name AnalyticsThread
     * gives itself; getLooper waits until that thread's looper exists.
     */
    public AnalyticsHandler(AnalyticsThread thread) {
        super(thread.getLooper(), thread);
        if (!AnalyticsThread.TAG.equals(thread.getName())) {
            throw new UnsupportedOperationException("AnalyticsHandler instance is created only in analytics thread");
        }
    }

    /**
     * 通知session开始
     */
    public boolean sendSessionStart(Session session) {
        boolean post = sendMessage(obtainMessage(AnalyticsThread.MESSAGE_SESSION_START, session));
        return post;
    }

    /**
     * 通知session更新
     */
    public boolean sendSessionUpdate(Session session) {
        boolean post = sendMessage(obtainMessage(AnalyticsThread.MESSAGE_SESSION_UPDATE, session));
        return post;
    }

    /**
     * 通知session结束
     */
    public boolean sendSessionEnd() {
        boolean post = sendMessage(obtainMessage(AnalyticsThread.MESSAGE_SESSION_END));
        // Set even if sendMessage returns false, so the next getHandler(Context) builds a new
        // thread either way.
        isSessionEnd = true;
        return post;
    }

    /**
     * long耗时事件开始
     */
    public boolean sendEventStart(ProgressEvent event) {
        boolean post = sendMessage(obtainMessage(AnalyticsThread.MESSAGE_EVENT_START, event));
        return post;
    }

    /**
     * 进度信息
     */
    public boolean sendEventProgress(ProgressEvent.Progress progress) {
        boolean post = sendMessage(obtainMessage(AnalyticsThread.MESSAGE_EVENT_PEOGRESS, progress));

        return post;
    }

    /**
     * long耗时事件结束
     */
    public boolean sendEventEnd(long uuid) {
        // The id is boxed to a Long; the thread ignores 0 and ids with no open start event.
        boolean post = sendMessage(obtainMessage(AnalyticsThread.MESSAGE_EVENT_END, uuid));
        return post;
    }

    /**
     * 事件
     */
    public boolean sendEvent(Event event) {
        Message white = obtainMessage(AnalyticsThread.MESSAGE_EVENT_NORMAL, event);
        boolean post = sendMessage(white);
        return post;
    }


}
