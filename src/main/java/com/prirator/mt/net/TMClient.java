/*
 * Owns one NetConnector built from a ConnectConfig and drives it: connect installs the config's
 * IoHandler, registers the configured servers, asks the connector to connect and reports the
 * resulting state. getSender hands out a sender only while connected and returns null otherwise.
 */
package com.prirator.mt.net;

import com.prirator.mt.net.base.ConnectConfig;
import com.prirator.mt.net.base.NetConnector;
import com.prirator.mt.net.base.NetSender;
import com.prirator.mt.net.log.LogFormatter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * server的网络连接
 */
public class TMClient {

	private final Log            logger = LogFactory.getLog("net");
	private final ConnectConfig  config;
	private NetConnector         connector;
	private boolean              serversAdded;

	public TMClient(ConnectConfig config) {
		this.config = config;
		this.connector = new NetConnector(this.config);
	}

	public NetConnector getConnector() {
		return connector;
	}

	/**
	 * 获取连接
	 * 
	 * @return connect is established
	 */
	public boolean connect() throws Exception {
		if (logger.isDebugEnabled()) {
			logger.debug(LogFormatter.format("net-connect-start", "server", config.getServers().toString()));
		}

		connector.setHandler(config.getIoHandler());

		// serversAdded stops a repeated connect from appending the same servers again. Each entry
		// is read as host at index 0 and port text at index 1, and a non-numeric port makes
		// Integer.parseInt throw out of connect.
		if (!serversAdded) {
			for (String[] server : config.getServers()) {
				connector.addServer(server[0], Integer.parseInt(server[1]));
			}
			serversAdded = true;
		}
		connector.connect();

		return isConnected();
	}

	/**
	 * close connect
	 */
	public void close() {
		if (connector != null) {
			connector.close();
		}
	}

	/**
	 * connect is valid
	 * 
	 * @return connect is valid
	 */
	public boolean isConnected() {
		return connector != null && connector.isConnected();
	}

	/**
	 * @return NetSender
	 */
	public NetSender getSender() {
		return this.isConnected() ? connector.getSender() : null;
	}

}
