/*
 * Passes every MINA session event down the filter chain, and first writes a debug-gated log line
 * built by LogFormatter when that event's bit is set in a feature mask. Each handler tests its bit
 * with inFeature and formats the session text, plus the message, request or exception where there
 * is one. It then calls the matching NextFilter method so that later filters still see the event.
 */
package com.prirator.mt.net.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.mina.core.filterchain.IoFilter;
import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.core.write.WriteRequest;

/**
 * 按 feature 位掩码记录会话事件的日志过滤器
 */
public class LoggingFilter extends IoFilterAdapter {

    /**
     * These bit flags may be OR-ed into the feature mask, and the handlers test the same numbers
     * as literals: 8 covers the four session lifecycle events and 16 covers exceptions.
     */
    public static final int EXCEPTION = 16;
    public static final int SESSION = 8;
    public static final int SENT = 2;
    public static final int RECEIVED = 4;

    private final Log logger = LogFactory.getLog("net");
    /**
     * The default mask 8 logs only session lifecycle events, while 6 (SENT|RECEIVED) would log
     * traffic but not sessions.
     */
    private int feature = 8;

    public LoggingFilter(int feature) {
        this.feature = feature;
    }

    public LoggingFilter() {
        this(8);
    }

    @Override
    public void exceptionCaught(IoFilter.NextFilter nextFilter, IoSession session, Throwable cause) throws Exception {
        // Logs at error level with the stack trace, yet only when debug is enabled on the "net"
        // logger.
        if ((this.inFeature(16)) && logger.isDebugEnabled())
            logger.error(
                    LogFormatter.format("logging-exception", "message,session", cause.getMessage(), session.toString()),
                    cause);

        // Forwarding runs whether or not logging ran; without it the event would stop at this
        // filter.
        nextFilter.exceptionCaught(session, cause);
    }

    @Override
    public void messageReceived(IoFilter.NextFilter nextFilter, IoSession session, Object message) throws Exception {
        if ((this.inFeature(4)) && logger.isDebugEnabled())
            logger.debug(LogFormatter.format("logging-received", "message,session", message.toString(),
                    session.toString()));

        nextFilter.messageReceived(session, message);
    }

    @Override
    public void messageSent(IoFilter.NextFilter nextFilter, IoSession session, WriteRequest writeRequest) throws Exception {
        // Logs the object returned by getOriginalRequest rather than the WriteRequest wrapper.
        if ((this.inFeature(2)) && logger.isDebugEnabled())
            logger.debug(LogFormatter.format("logging-sent", "request,session", writeRequest.getOriginalRequest()
                    .toString(), session.toString()));

        nextFilter.messageSent(session, writeRequest);
    }

    @Override
    public void sessionCreated(IoFilter.NextFilter nextFilter, IoSession session) throws Exception {
        if ((this.inFeature(8)) && logger.isDebugEnabled())
            logger.debug(LogFormatter.format("logging-session-created", "session", session.toString()));

        nextFilter.sessionCreated(session);
    }

    @Override
    public void sessionOpened(IoFilter.NextFilter nextFilter, IoSession session) throws Exception {
        if ((this.inFeature(8)) && logger.isDebugEnabled())
            logger.debug(LogFormatter.format("logging-session-opened", "session", session.toString()));

        nextFilter.sessionOpened(session);
    }

    @Override
    public void sessionIdle(IoFilter.NextFilter nextFilter, IoSession session, IdleStatus status) throws Exception {
        if ((this.inFeature(8)) && logger.isDebugEnabled())
            logger.debug(LogFormatter.format("logging-session-idle", "session", session.toString()));

        nextFilter.sessionIdle(session, status);
    }

    @Override
    public void sessionClosed(IoFilter.NextFilter nextFilter, IoSession session) throws Exception {
        if ((this.inFeature(8)) && logger.isDebugEnabled())
            logger.debug(LogFormatter.format("logging-session-close", "session", session.toString()));

        nextFilter.sessionClosed(session);
    }

    /**
     * True when any bit of targetFeature is set in feature: 24 & 8 = 8 gives true, and 6 & 8 = 0
     * gives false.
     */
    private boolean inFeature(int targetFeature) {
        return ((feature & targetFeature) != 0);
    }

}
