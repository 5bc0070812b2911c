/*
 * Connects to one of the added servers in round-robin order and keeps the resulting MINA session.
 * Each connect builds a fresh NIO connector with logging and codec filters and the handler from
 * setHandler, then waits up to the configured timeout. On success it publishes the session to
 * TMConnection.current and makes a sender bound to it; otherwise it reports the server to the
 * ConnectHandler. addServer and setHandler must be called before connect.
 */
package com.prirator.mt.net.base;

import com.prirator.mt.net.log.LogFormatter;
import com.prirator.mt.net.log.LoggingFilter;
import com.prirator.mt.service.TMConnection;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.service.IoService;
import org.apache.mina.core.service.IoServiceListener;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * 网络连接
 * 轮流选择服务器建立连接,并且维护连接的心跳
 */
public class NetConnector
							{

	private static final String      TAG       = "NetConnector";
	private final Log                logger    = LogFactory.getLog("net");

	/**
	 * 所有配置的服务器
	 */
	private final List<InetSocketAddress> servers = new ArrayList<InetSocketAddress>();
	private final ConnectConfig      connectConfig;
	//net
	private IoConnector              connector = null;
	private IoSession                session;
	private InetSocketAddress        currentServer;
	private int                      useIndex  = 0;
	private boolean                  isConnected;
	private NetSender                sender;
	private IoHandler                handler;
	/**
	 * Default no-op handler, so connect0 can report a failure without a null check; the
	 * constructor replaces it with the config's handler when that one is non-null.
	 */
	private ConnectHandler           connectHandler = new ConnectHandler() {
		@Override
        public void onReconnected(String host, int port) { }
		@Override
        public void onFailed(String host, int port) { }
	};

	public NetConnector(ConnectConfig connectConfig) {
		super();
		this.connectConfig = connectConfig;
		if (connectConfig.getConnectHandler() != null) {
			this.connectHandler = connectConfig.getConnectHandler();
		}

	}

	public InetSocketAddress getCurrentServer() {
		return currentServer;
	}

	/**
	 * 连接
	 */
	public boolean connect() {
		connect0();
		if (this.isConnected()) {
		}
		return this.isConnected();
	}

	/**
	 * 关闭
	 */
	public void close() {
		// This disposes any existing connector. Afterwards the old sender is still
		// returned, but its send throws because the flag is now false.
		if (connector != null) {
			isConnected = false;
			connector.dispose(true);
		}
	}

	/**
	 * 初始化连接设置
	 */
	private void initConnector() {
		// Every attempt disposes the previous connector and builds a new one, so filters and
		// listeners from an earlier attempt are never reused, and isConnected reads false until
		// the new connect succeeds.
		if (this.connector != null) {
			connector.dispose(true);
			this.connector = null;
		}
		// In the chain below, the sent-logger sits before the codec and the received-logger after
		// it. Outgoing writes therefore reach the sent-logger already encoded, while incoming data
		// reaches the received-logger already decoded.
		connector = new NioSocketConnector(connectConfig.getIoProcessCount());
		// 消息发送日志记录
		connector.getFilterChain().addLast("sent-logger", new LoggingFilter(26));
		// 编解码
		connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(connectConfig.getCodecFactory()));
		// 消息接收日志记录
		connector.getFilterChain().addLast("received-logger", new LoggingFilter(4));

		connector.setHandler(handler);
		isConnected = false;

	}

	/**
	 * 建立连接,等待至连接超时
	 */
	private void connect0() {
		currentServer = this.currentServer();//轮流获取一个服务器
		if (logger.isDebugEnabled()) {
			logger.debug(LogFormatter.format("net-connect-start", "server", currentServer.toString()));
		}
		initConnector();

		connector.addListener(new IoServiceListener() {

			@Override
			public void sessionDestroyed(IoSession session) throws Exception {
                android.util.Log.d(TAG, "sessionDestroyed");
				// Clears the session held by TMConnection.current whenever MINA destroys the
				// session, undoing the setIo made after a successful connect.
				TMConnection.current.setIo(null);
			}

			@Override
			public void sessionCreated(IoSession session) throws Exception {
				android.util.Log.d(TAG, "sessionCreated");
			}

			@Override
			public void serviceIdle(IoService service, IdleStatus idleStatus) throws Exception {
				android.util.Log.d(TAG, "serviceIdle");
			}

			@Override
			public void serviceDeactivated(IoService service) throws Exception {
				android.util.Log.d(TAG, "serviceDeactivated");
			}

			@Override
			public void serviceActivated(IoService service) throws Exception {
				android.util.Log.d(TAG, "serviceActivated");
			}
		});

		com.prirator.support.v1.diagnostics.android.Log.i("try to connect ", this.currentServer.toString() );
		// 创建连接
		ConnectFuture cuture = connector.connect(currentServer);
		// 等待连接创建成功
		cuture.awaitUninterruptibly(connectConfig.getConnectTimeout());
		isConnected = cuture.isConnected();
		if (logger.isDebugEnabled()) {
			logger.debug(LogFormatter.format("net-connect-result", "status", (isConnected ? "connected" : "disconnected")));
		}
		if (isConnected) {
			session = cuture.getSession();
			
			TMConnection.current.setIo(session);
			sender = new NetSender() {
				@Override
				public boolean send(Object message) {
					// State is checked at send time rather than when the sender was made, so a
					// sender taken earlier throws IllegalStateException once close runs or the
					// session drops. Returning true only means the write was queued, since MINA
					// writes are asynchronous.
					if (!NetConnector.this.isConnected || NetConnector.this.session == null || !NetConnector.this.session.isConnected()) {
						throw new IllegalStateException("the connect state is not connected");
					}
					session.write(message);
					return true;
				}
			};
		} else {
			// The failed server has already been consumed by currentServer(), so the next connect
			// call tries the following one.
			connectHandler.onFailed(currentServer.getHostString(), currentServer.getPort());
		}
	}

	/**
	 * 连接心跳
	 */
	public void heartbeat() {
		try {
			// Any Throwable from the heartbeat send is caught and logged by message alone, so a
			// caller that schedules heartbeats never sees it fail.
			if (connectConfig.isActiveHeartbeat()) {
				TMConnection.current.send(connectConfig.getHeartbeatMsg());
			}
		} catch (Throwable e) {
			if (logger.isErrorEnabled()) {
				logger.error("net-heartbeat-error");
			}
		}
	}

	/**
	 * get the current server, each call moves on to the next one
	 * 
	 * @return currentServer current server's address
	 */
	private InetSocketAddress currentServer() {
		// Round-robin: with three servers, calls return indexes 0, 1 and 2; then useIndex is 3,
		// resets to 0, and index 0 comes again. An empty list makes servers.get(0) throw
		// IndexOutOfBoundsException.
		if (useIndex >= servers.size()) {
			useIndex = 0;
		}
		return servers.get(useIndex++);
	}

	/**
	 * connect is established
	 * 
	 * @return is connected
	 */
	public boolean isConnected() {
		// The flag alone can stay true after the link drops, so the live session and the
		// connector's active state are checked too.
		return isConnected && session != null && session.isConnected() && connector != null && connector.isActive();
	}

	public void setHandler(IoHandler handler) {
		this.handler = handler;
	}

	public NetSender getSender() {
		return sender;
	}

	public void addServer(String ip, int port) {
		servers.add(new InetSocketAddress(ip, port));
	}

	public ConnectHandler getConnectHandler() {
		return connectHandler;
	}

	public void setConnectHandler(ConnectHandler connectHandler) {
		this.connectHandler = connectHandler;
	}

}
