/*
 * Sends one session as a JSON POST to the analytics backend and waits for the status code, all on
 * the calling thread. Any error is printed and the session is dropped.
 */
package com.jalrarix.analytics.net;

import com.jalrarix.analytics.AnalyticsConfig;
import com.jalrarix.analytics.pojo.Session;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 把会话及其事件以 JSON POST 给统计服务。在统计线程上同步执行，失败只打印不重试
 */
public class PostEvent {

    public static void post(Session session) {
        List<String> hosts = AnalyticsConfig.getHosts();
        // The first configured host is used. With no host list, or an empty one, the fixed
        // AnalyticsConfig.HOST is used instead.
        String host = hosts == null || hosts.isEmpty() ? AnalyticsConfig.HOST : hosts.get(0);
        // A rent.backend system property replaces the whole protocol, host and port prefix; the
        // URI path is still appended to it.
        String base = System.getProperty("rent.backend", AnalyticsConfig.PROTOCOL + "://" + host + ":" + AnalyticsConfig.PORT);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + AnalyticsConfig.URI).openConnection();
            connection.setConnectTimeout(AnalyticsConfig.connTimeoutMs);
            connection.setReadTimeout(AnalyticsConfig.readTimeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("User-Agent", AnalyticsConfig.USER_AGENT);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(session.toJSONObject().toString().getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response code sends the request and waits for the answer; the code
            // itself is not checked.
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
