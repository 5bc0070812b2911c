/*
 * MINA handler that hands every received, already decoded message to the shared
 * TMConnection.current and logs exceptions caught on a session; sent messages are ignored.
 */
package com.prirator.mt.net;

import com.prirator.mt.net.log.LogFormatter;
import com.prirator.mt.service.TMConnection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

public class TMMessageProcessorAdapter extends IoHandlerAdapter {

	private final Log  logger = LogFactory.getLog("net");
	
	@Override
	public void messageReceived(IoSession session, Object message) throws Exception {
		TMConnection.current.recvice(message);
	}
	@Override
	public void messageSent(IoSession session, Object message) throws Exception {}
	
	/**
	 * Only logs the session and the cause; the session is not closed or otherwise changed here.
	 */
	@Override
	public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
		if (logger.isErrorEnabled()) {
			logger.error(LogFormatter.format("net-exception", "session", String.valueOf(session)), cause);
		}
	}
	
	
}
