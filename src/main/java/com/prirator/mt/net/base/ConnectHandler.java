package com.prirator.mt.net.base;

/**
 * Callbacks for connection results; NetConnector uses a no-op instance when the config supplies
 * none.
 */
public interface ConnectHandler {
    /**
     * connect-failed
     * 
     * @param host
     * @param port
     */
    public void onFailed(String host, int port);

    /**
     * reconnect finished
     * 
     * @param host
     * @param port
     */
    public void onReconnected(String host, int port);
}
