/*
 * Runs one low-priority daemon HandlerThread that collects analytics messages, corrects their
 * times with an SNTP offset, queues events, and posts them in batches with the current session
 * through PostEvent. Callers get an AnalyticsHandler from getHandler. Each message goes to
 * handleMessage, which restores a cached session if none is loaded, then updates the session, the
 * event queue or the open progress events, and decides whether to post. A delayed timeout,
 * re-armed after every non-negative message, ends the session after a quiet minute. Session end
 * posts the queue and quits the thread.
 */
package com.jalrarix.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.jalrarix.analytics.net.PostEvent;
import com.jalrarix.analytics.pojo.Event;
import com.jalrarix.analytics.pojo.ProgressEvent;
import com.jalrarix.analytics.pojo.Session;
import com.jalrarix.analytics.utils.ACache;
import com.jalrarix.analytics.utils.SntpUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

public class AnalyticsThread extends HandlerThread implements Handler.Callback {

    static final String TAG = "Analytics";
    private static final boolean DEBUG = false;

    /**
     * Non-negative codes count as activity and reset the timeout; negative codes end the session,
     * the timeout only after its checks.
     */
    static final int MESSAGE_EVENT_NORMAL = 0;
    static final int MESSAGE_SESSION_START = 1;
    static final int MESSAGE_SESSION_UPDATE = 2;
    static final int MESSAGE_SESSION_END = -1;
    static final int MESSAGE_SESSION_TIMEOUT = -2;
    static final int MESSAGE_EVENT_START = 3;
    static final int MESSAGE_EVENT_PEOGRESS = 4;
    static final int MESSAGE_EVENT_END = 5;
    private static Context appContext;
    private static ACache aCache;

    private Session mSession;
    public static AnalyticsThread mSessionDaemon;
    private SntpUtils.SntpTime mSntpTime;
    private LinkedList<Event> mEventQueue = new LinkedList<>();
    /**
     * Open progress events keyed by uuid, kept from their start message until their end message.
     */
    private LinkedHashMap<Long, Event> mProgressEventStackMap = new LinkedHashMap<>();
    AnalyticsHandler mHandler;
    /**
     * Static, so the count of start events spans thread instances; only the no-argument
     * constructor sets it to zero.
     */
    private static int startNum;

    /**
     * 防止直接创建
     */
    private AnalyticsThread() {
        super(TAG, Process.THREAD_PRIORITY_LOWEST);
        setDaemon(true);
        //启动线程以便获取Looper
        start();
        mHandler = new AnalyticsHandler(this);
        // MESSAGE_SESSION_TIMEOUT is removed and re-armed on activity, so only inactivity ends the session.
        mHandler.sendEmptyMessageDelayed(MESSAGE_SESSION_TIMEOUT, AnalyticsConfig.SESSION_TIMEOUT);
        startNum=0;
    }

    private AnalyticsThread(Context context) {
        super(TAG, Process.THREAD_PRIORITY_LOWEST);
         aCache = ACache.get(context.getApplicationContext());
        setDaemon(true);
        //启动线程以便获取Looper
        start();
        mHandler = new AnalyticsHandler(this);
        mHandler.sendEmptyMessageDelayed(MESSAGE_SESSION_TIMEOUT, AnalyticsConfig.SESSION_TIMEOUT);
    }

    public static AnalyticsHandler getHandler() {
        if (mSessionDaemon == null) {
            mSessionDaemon = new AnalyticsThread();
        }
        // Uses a context saved by an earlier getHandler(Context) call to open the cache, since the
        // no-argument constructor opens none.
        if (appContext!=null&&aCache==null){
            aCache = ACache.get(appContext.getApplicationContext());
        }
        return mSessionDaemon.mHandler;
    }

    public static AnalyticsHandler getHandler(Context context) {
        appContext=context;
        // Builds a new thread when none exists, the old one has stopped, or a session end was
        // already sent to it; otherwise the thread is reused.
        if (mSessionDaemon == null||!mSessionDaemon.isAlive()||mSessionDaemon.mHandler.isSessionEnd()) {
            mSessionDaemon = new AnalyticsThread(context);
        }
        return mSessionDaemon.mHandler;
    }

    @Override
    protected void onLooperPrepared() {
        // Runs on the new thread before its loop starts, so mSntpTime is set before
        // adjustTimeMillis needs it.
        mSntpTime = SntpUtils.getTimeMillisFromSNTP();
    }

    @Override
    public boolean handleMessage(Message msg) {
        ensureSession();
        if (msg.what >= 0) {
            mHandler.removeMessages(MESSAGE_SESSION_TIMEOUT);
        }
        // 是否立即发送队列
        boolean postNow = false;
        // 是否结束线程
        boolean quitThread = false;
        switch (msg.what) {

            // Handles MESSAGE_SESSION_TIMEOUT and any unknown code. With progress events open, the
            // timeout re-arms itself with arg1 counting up: counts 0, 1 and 2 re-arm, and count 3
            // falls through to the end case. The session therefore ends after four quiet minutes
            // instead of one. With no open events it falls through at once.
            default://session超时判断
                if (!mProgressEventStackMap.isEmpty() && msg.arg1 <= AnalyticsConfig.NO_OPERATION_NUMBER_OF_TIMEDOUT) {
                    mHandler.removeMessages(MESSAGE_SESSION_TIMEOUT);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_SESSION_TIMEOUT, msg.arg1 + 1, 0), AnalyticsConfig.SESSION_TIMEOUT);
                    break;
                }
            case MESSAGE_SESSION_END:
                // Posts everything queued and stops the thread after this message.
                postNow = true;
                quitThread = true;
                break;
            case MESSAGE_EVENT_NORMAL:
                ensureMsgObj(msg);
                if (msg.obj instanceof Event) {
                    Event event = (Event) msg.obj;
                    // Only the first start event is queued and forces an immediate post; later
                    // ones break out before queuing.
                    if (event!=null&&!TextUtils.isEmpty(event.mName)&&"start".equals(event.mName)){
                        startNum++;
                        // 只记录第一次start事件
                        if (startNum>1){
                            break;
                        }
                        postNow=true;
                    }
                    event.mTime = adjustTimeMillis(msg, event.mTime);
                    mEventQueue.addLast(event);
                }

                break;
            case MESSAGE_SESSION_START:
                if (msg.obj instanceof Session) {
                    Session session = (Session) msg.obj;
                    mSession = session;
                    // Cached as JSON so ensureSession can rebuild the session on a thread that has
                    // none.
                    if(aCache!=null&&mSession!=null){
                        aCache.put(AnalyticsConfig.Session_Cache,mSession.toJSONObject());
                    }
                }
                postNow = true;
                break;
            case MESSAGE_SESSION_UPDATE:
                ensureMsgObj(msg);
                // A different session first flushes the queue so pending events go out under the
                // old session, then replaces it or merges into it through update.
                if (msg.obj != null && !msg.obj.equals(mSession)) {
                    if (msg.obj instanceof Session) {
                        handlerEventQueue(true);
                        if (mSession == null) {
                            mSession = (Session) msg.obj;
                        } else {
                            mSession.update((Session) msg.obj);
                        }
                        if(aCache!=null&&mSession!=null){
                            aCache.put(AnalyticsConfig.Session_Cache,mSession.toJSONObject());
                        }
                    }
                }
                break;
            case MESSAGE_EVENT_START:
                ensureMsgObj(msg);
                if (msg.obj instanceof ProgressEvent) {
                    ProgressEvent pEvent = (ProgressEvent) msg.obj;
                    pEvent.mTime = adjustTimeMillis(msg, pEvent.mTime);
                    mProgressEventStackMap.put(pEvent.getUuid(), pEvent);
                }
                break;
            case MESSAGE_EVENT_PEOGRESS:
                ensureMsgObj(msg);
                if (msg.obj instanceof ProgressEvent.Progress) {
                    ProgressEvent.Progress progress = (ProgressEvent.Progress) msg.obj;
                    // An id of 0 names no event, so the progress is dropped; progress for an event
                    // that isn't open is dropped too.
                    if (progress.eventId == 0) {
                        break;
                    }
                    progress.time = adjustTimeMillis(msg, progress.time);
                    ProgressEvent pEvent = (ProgressEvent) mProgressEventStackMap.get(progress.eventId);
                    if (pEvent != null) {
                        pEvent.addProgress(progress);
                    }
                }
                break;
            case MESSAGE_EVENT_END:
                ensureMsgObj(msg);
                if (msg.obj instanceof Long) {
                    Long uuid = (Long) msg.obj;
                    if (uuid == null || uuid == 0) {
                        break;
                    }
                    // Removing the event closes it; only then is it queued, with its end time
                    // adjusted.
                    ProgressEvent pEvent = (ProgressEvent) mProgressEventStackMap.remove(uuid);
                    if (pEvent != null) {
                        pEvent.mTimeEnd = adjustTimeMillis(msg, pEvent.mTimeEnd);
                        mEventQueue.addLast(pEvent);
                    }
                }
                break;

        }

        // Runs after every message, so the size trigger can fire even when the case asked for no
        // post.
        handlerEventQueue(postNow);
        if (quitThread) {
            quit();
        }
        // Re-arms the timeout after activity; negative codes skip this, leaving the default case's
        // re-arm as the only pending timeout.
        if (msg.what >= 0) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_SESSION_TIMEOUT, AnalyticsConfig.SESSION_TIMEOUT);
        }
        // Returning false lets the Handler run its own handleMessage after this callback.
        return false;
    }

    private void ensureMsgObj(Message msg) {
        // Throws NullPointerException out of handleMessage when a message carries no object.
        Objects.requireNonNull(msg.obj, "msg.obj can not be null");
    }

    private void ensureSession() {
        // Restores the last cached session with a new random uuid and the page index reset to "0".
        // Without a cache entry mSession stays null and nothing is posted.
        if(mSession==null){
            if(aCache!=null){
               JSONObject ajson = aCache.getAsJSONObject(AnalyticsConfig.Session_Cache);
               if(ajson!=null){
                   mSession=new Session(ajson);
                   aCache.put(AnalyticsConfig.Session_Page_Index,"0");
                   mSession.setUuid(UUID.randomUUID().toString());
               }
            }
        }
    }

    //处理事件队列
    private void handlerEventQueue(boolean homeSet) {
        // Posts when the size flag is set and the queue holds at least post_max_size events, or
        // when the caller forces it.
        if ((AnalyticsConfig.post_policy & AnalyticsConfig.POST_POLICY_SIZE) > 0
                && mEventQueue.size() >= AnalyticsConfig.post_max_size) {
            postEvent();
        } else if ((homeSet)) {
            postEvent();
        }
    }

    //发送包裹
    private void postEvent() {
        // With no session the queue is kept until a session arrives.
        if (mSession != null) {

            if (mEventQueue != null) {
                // Splits the queue into batches: 23 events with a size of 10 give ceil(2.3) = 3
                // posts of 10, 10 and 3, each set on the shared session before PostEvent.post.
                int count = (int) Math.ceil((mEventQueue.size() * 1.0f) / AnalyticsConfig.post_max_size);
                for (int i = 0; i < count; i++) {
                    LinkedList<Event> eventLinkedList = new LinkedList<>();
                    while (eventLinkedList.size() < AnalyticsConfig.post_max_size
                            && mEventQueue.size() > 0) {
                        eventLinkedList.addLast(mEventQueue.removeFirst());
                    }
                    mSession.setEvents(eventLinkedList);
                    PostEvent.post(mSession);
                }
            }
        }
    }


    /**
     * 停止Daemon
     */
    @Override
    public boolean quit() {
        // Clearing the static, if it still refers to this thread, forces the next getHandler to
        // build a new thread. Open progress events are discarded.
        if (mSessionDaemon == this) {
            mSessionDaemon = null;
        }
        mProgressEventStackMap.clear();
        return super.quit();
    }

    private long adjustTimeMillis(Message msg, long time) {
        // A time of 0 means the caller gave none.
        time = time == 0 ? System.currentTimeMillis() : time; // 获取时间无值使用当前系统时间
        // Adds the SNTP offset and subtracts how long the message waited past its due time: offset
        // 300 ms, due at uptime 1000 and handled at 1040 gives time + 300 - 40.
        time += mSntpTime.offset + msg.getWhen() - SystemClock.uptimeMillis();
        return time;
    }
}
