/*
 * Holds the one shared connection, writing outgoing messages on one background thread and
 * dispatching incoming ones on another. send opens the request client on demand when no session is
 * present, then writes and waits up to 15 seconds, and clears the session if the write fails.
 * setIo assigns the session, stamps the time and tells the delegate whether it connected or
 * closed. recvice hands each incoming TMMessage to a pending transaction in the shared
 * Transactions list, matched by client sequence id and command. Messages that match no transaction
 * go to the IMessageHandler method whose Cmd annotation names their command.
 */
package com.prirator.mt.service;

import com.prirator.mt.net.IMessageHandler;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.sdk.TMManager;
import com.prirator.support.v1.diagnostics.android.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.session.IoSession;

public class TMConnection {

	private static final String TAG = TMConnection.class.getSimpleName();
	private static final boolean DEBUG = false;
	
	/**
	 * Shared instance that TMTransactionHandler sends every request through.
	 */
	public static final TMConnection current = new TMConnection();	
	/**
	 * Pending transactions awaiting replies; every reader and writer, here and in
	 * TMTransactionHandler, synchronizes on the list itself.
	 */
	public static final ArrayList<TMTransaction> Transactions = new ArrayList<TMTransaction>();
	
	public interface TMSessionConnectionDelegate{
		void connectionError();
		void connectionClosed(TMConnection tmConnection);
		void connectionConnected(TMConnection tmConnection);		
	}
	
	private IMessageHandler messageHandler;
	/**
	 * Maps a command name to its handler method; filled once, on the first openIo call.
	 */
	private HashMap<String, Method> methodMapper = new HashMap<String, Method>();
	private RequestClient client;
	private IoSession session;
	private TMSessionConnectionDelegate delegate;
	/**
	 * Time of the latest setIo call, whether it set or cleared the session.
	 */
	private Date setIoTimestamp;
	/**
	 * Single-thread executors keep writes in submission order and dispatch in arrival order, and
	 * keep the blocking write wait off the caller's thread.
	 */
	private ExecutorService outService = Executors.newSingleThreadExecutor();
	private ExecutorService inService = Executors.newSingleThreadExecutor();
	
	/**
	 * Fetches the request client and connects; the handler adapter and method map are built only
	 * on the first call. Exceptions are swallowed and reported like a failed connect, through
	 * connectionError. The session stays unset here, because only setIo assigns it.
	 */
	private boolean openIo() {
		boolean flag = false;
		try {
			this.client = TMManager.getInstance().getRequestClient();
			if (this.messageHandler == null) {
				this.messageHandler = new MTMessageHandlerAdapter(this.client);
				// map each @Cmd-annotated handler method by its command name
				for (Method method : IMessageHandler.class.getDeclaredMethods()) {
				    Cmd cmd = method.getAnnotation(Cmd.class);
				    if(cmd != null){
				    	methodMapper.put(cmd.value(), method);
				    }
				}			
			}
			flag = this.client.connect();
		} catch (Exception e) {}		
		if (!flag) {
			Log.i(TAG, "connection connect fail");
			if (this.delegate != null) {
				this.delegate.connectionError();
			}
		}		
		return flag;
	}
	
	/**
	 * A null session means the connection closed; the delegate, if set, hears either outcome.
	 */
	public void setIo(IoSession session){
		android.util.Log.e(TAG, "setIo"+session);
		this.session = session;
		this.setIoTimestamp = new Date();
		if (this.delegate != null){
			if (session != null) {
				android.util.Log.e(TAG, "connection connected");
				Log.i(TAG, "connection connected");
				this.delegate.connectionConnected(this);
			}else{
				Log.i(TAG, "connection closed");
				this.delegate.connectionClosed(this);
			}
		}
	}

	public Date getSetIoTimestamp(){
		return this.setIoTimestamp;
	}
	
	public void setDelegate(TMSessionConnectionDelegate del){
		this.delegate = del;
	}
	
	public boolean isActivated(){
		return this.session != null;
	}
	
	public void send(final Object message) {
		outService.execute(new Runnable() {
			@Override
			public void run() {
				if(session == null){
					openIo();
				}
				// The write runs only if a session has been set by now; otherwise the message is
				// dropped without any error.
				if (session != null && message != null) {
					try {
						WriteFuture future = session.write(message);
						// A write not finished within 15 seconds counts as failed and clears the
						// session, so the next send reconnects.
						future.awaitUninterruptibly(15, TimeUnit.SECONDS);
						if (!future.isWritten()) {
							setIo(null);
						}
					} catch (Exception e) {
						Log.i(TAG, e);
						setIo(null);
					}
				}
			}
		});
	}
	
	public void recvice(final Object message){
		inService.execute(new Runnable() {
			@Override
			public void run() {
    			try {
    				if (message instanceof TMMessage) {
    					TMMessage msg = (TMMessage) message;
    					String cmd = msg.getHead().cmd;
    					int cliSeqId = msg.getHead().cliSeqId;
    					TMTransaction transaction = null;
    					// A transaction matches only if its request has this cliSeqId and it
    					// registered a reply for this command; the first match wins.
    					synchronized(Transactions){
	    					for(TMTransaction item : Transactions){
		    					if(cliSeqId == item.getRequest().getHead().cliSeqId){
		    						if(item.getResponses().containsKey(cmd)){
		    							transaction = item;
		    							transaction.setMessageHandler(messageHandler);
		    							break;
		    						}
		    					}
	    					}
    					}
    					if(transaction != null){
    						transaction.reply(msg);
    					}else{
	    					// Fallback: the annotated method is invoked with the message as its
	    					// only argument, and a command with no handler is ignored.
	    					if(methodMapper.containsKey(cmd)){ 			
	    						try {
		    							methodMapper.get(cmd).invoke(messageHandler, message);
	    						} catch (IllegalArgumentException e) {
									e.printStackTrace();
								} catch (IllegalAccessException e) {
									e.printStackTrace();
								} catch (InvocationTargetException e) {
									e.printStackTrace();
								}
	    					}    					
    					}
    					
    				}
    			} catch (Exception e) {
    				// Any other failure during dispatch clears the session.
    				Log.i(TAG, e);
    				setIo(null);
    			}
			}			
		});
	}
}
