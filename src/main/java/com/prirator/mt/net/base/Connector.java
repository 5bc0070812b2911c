package com.prirator.mt.net.base;

import org.apache.mina.core.session.IoSession;

/**
 * Connnector connect to server
 * 
 */
public interface Connector {

	/**
	 * do connect
	 * 
	 * @param ip
	 *            server's ip
	 * @param port
	 *            server's port
	 */
	public boolean connect(String ip, int port);

	/**
	 * get session after connected
	 * 
	 * @return IoSession
	 */
	public IoSession getSession();

	/**
	 * set connect timeout
	 * 
	 * @param time
	 *            connect timeout
	 */
	public void setConnTimeout(long time);
	
	
}
