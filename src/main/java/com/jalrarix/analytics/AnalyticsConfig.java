/*
 * Holds the static settings the analytics client reads: server endpoint pieces, a user agent built
 * from device build fields, the session timeout, send-policy flags with a batch size, and a
 * synchronized host set. post_policy is a bit mask that setPostPolicy replaces and addPostPolicy
 * extends, and the host methods keep a deduplicated set and hand out copies.
 */
package com.jalrarix.analytics;

import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AnalyticsConfig {
    /**
     * Upper bound on the timeout count the analytics thread carries in arg1; while progress events
     * are open, timeouts counted up to this value are re-armed instead of ending the session.
     */
    static final int NO_OPERATION_NUMBER_OF_TIMEDOUT = 2;
    public static final String Session_Cache = "SessionCache";
    public static final String Session_Page_Index="SessionPageIndex";

    public static final String TAG = "AnalyticsConfig";
    /**
     * 服务器host
     */
    public static final String HOST = "analytics.example";
    /**
     * 端口
     */
    public static final int PORT = 443;
    /**
     * 协议
     */
    public static final String PROTOCOL = "https";
    /**
     * URI
     */
    public static final String URI = "/analytics-data-web/rest/dataAcquisition/app";
    /**
     * 客户端版本
     */
    public static final String VERSION = "1.3.8";
    public static final String AGENT_NAME = "Analytics";
    /**
     * UA
     */
    public static final String USER_AGENT = AGENT_NAME + "/" + VERSION +
            " (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID + ")";
    /**
     * session超时时间
     */
    public static final long SESSION_TIMEOUT = 1000 * 60;

    /**
     * 发送策略:2-实时发送，4-达到指定大小时发送，8-session结束时发送
     */
    public static final int POST_POLICY_REAL_TIME = 2;
    public static final int POST_POLICY_SIZE = 4;
    public static final int POST_POLICY_SESSION = 8;
    public static final int POST_MAX_SIZE = 10; //最大条数
    /**
     * Batch size used both to trigger size-based sending and to split the queue into posts;
     * expected to be above zero.
     */
    public static int post_max_size = POST_MAX_SIZE;
    /**
     * Bit mask of POST_POLICY_* flags; at zero there is no size trigger, so the queue is posted
     * only when the analytics thread forces a send.
     */
    public static int post_policy = 0;
    public static int connTimeoutMs = 2000;
    public static int readTimeoutMs = 5000;


    /**
     * Replaces the whole mask; though an instance method, it writes the shared static field.
     */
    public void setPostPolicy(int post_policy) {
        AnalyticsConfig.post_policy = post_policy;
    }
    /**
     * ORs one flag into the mask, e.g. 0 | POST_POLICY_SIZE gives 4 and turns on the size trigger.
     */
    public static void addPostPolicy(int policy) {
        AnalyticsConfig.post_policy |=  policy;
    }
    public static void setPostMaxSize(int post_max_size) {
        AnalyticsConfig.post_max_size = post_max_size;
    }



    /**
     * Null until setHosts or addHost runs; the HashSet drops duplicates and keeps no order.
     */
    private static HashSet<String> hostList;



    public static synchronized List<String> getHosts() {
        if (hostList == null) {
            return null;
        }
        return new ArrayList<>(hostList);
    }

    /**
     * Resets to an empty set before copying, so a null list throws with the old hosts already
     * gone.
     */
    public static synchronized List<String> setHosts(List<String> hosts) {
        hostList = new HashSet<>();
        for (String host : hosts) {
            hostList.add(host);
        }
        return new ArrayList<>(hostList);
    }

    /**
     * Null or empty hosts are ignored; others are trimmed first, so " a" and "a" are stored once.
     */
    public static synchronized List<String> addHost(String host) {
        if (hostList == null) {
            hostList = new HashSet<>();
        }
        if (!TextUtils.isEmpty(host)) {
            host = host.trim();
            hostList.add(host);
        }
        return new ArrayList<>(hostList);
    }

}
