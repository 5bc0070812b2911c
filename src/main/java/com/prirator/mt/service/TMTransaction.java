/*
 * Pairs a request message with the replies it awaits, keyed by command name. Callers build one
 * with beginTransaction and addReply, TMConnection feeds matching incoming messages to reply, and
 * toObservable subscribers receive the transaction once, followed by completion. Each AsyncResult
 * collects messages for one command until its expected count is reached or its handler returns
 * true. A handler that returns true ends the whole transaction at once.
 */
package com.prirator.mt.service;

import com.prirator.mt.net.IMessageHandler;
import com.prirator.mt.protocol.message.TMMessage;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class TMTransaction {

	private static final String TAG = TMTransaction.class.getSimpleName();
	private static final boolean DEBUG = false;
	
	/**
	 * Replies collected for one command. With size 3, the third add sets isCompleted; with size 0,
	 * the first add does.
	 */
	public static class AsyncResult {
		private String cmd;
		private int size = 1;
		private ArrayList<TMMessage> list = new ArrayList<TMMessage>();
		private AsyncResultAction handler;
		private boolean completedSynchronously = false;
		private boolean isCompleted = false;
		
		public AsyncResult(String cmd, int size, AsyncResultAction handler) {
			this.cmd = cmd;
			this.size = size;
			this.handler = handler;
		}
		
		public String getCmd(){
			return this.cmd;
		}
		
		public int getSize() {
			return size;
		}
		
		public void setSize(int size){
			this.size = size;
		}
		
		public ArrayList<TMMessage> getList() {
			return list;
		}
		
		public boolean completedSynchronously(){
			return this.completedSynchronously;
		}
		
		public boolean isCompleted(){
			return this.isCompleted;
		}
		
		/**
		 * The handler's return value is stored on every call; when it is true, isCompleted stays
		 * false, but reply() still treats the transaction as done.
		 */
		protected void add(TMMessage message){
			list.add(message);
			if(this.handler != null){
				this.completedSynchronously = this.handler.call(message);
			}
			// a size of 0 completes on the first message
			if(!this.completedSynchronously){
				if(this.size == 0 || this.size == list.size()){
					this.isCompleted = true;
				}				
			}
		}
	}
	
	/**
	 * Per-message callback; returning true finishes the transaction right away.
	 */
	public interface AsyncResultAction {
		boolean call(TMMessage message);
	}
	
	private HashMap<String, AsyncResult> responses = new HashMap<String, AsyncResult>();
	/**
	 * Emits this transaction once when it is done, then completes; as a PublishSubject, it passes
	 * nothing to subscribers who join later.
	 */
	private PublishSubject<TMTransaction> reply = PublishSubject.create();
	private final TMMessage request;
	private MTMessageHandlerAdapter messageHandler;
	
	public MTMessageHandlerAdapter getMessageHandler() {
		return this.messageHandler;
	}
	
	public void setMessageHandler(IMessageHandler messageHandler) {
		this.messageHandler = (MTMessageHandlerAdapter)messageHandler;
	}
	
	private TMTransaction(TMMessage request) {
		this.request = request;
	}

	public TMMessage getRequest() {
		return request;
	}
	
	public HashMap<String, AsyncResult> getResponses(){
		return responses;
	}
    
	public TMTransaction addReply(String cmd){
		return this.addReply(cmd, 1, null);
	}
	
	public TMTransaction addReply(String cmd, AsyncResultAction handler){
		return this.addReply(cmd, 1, handler);
	}
	
	public TMTransaction addReply(String cmd, int size){
		return this.addReply(cmd, size, null);
	}
	
	/**
	 * Registering the same command again replaces its earlier AsyncResult along with any messages
	 * it collected.
	 */
	public TMTransaction addReply(String cmd, int size, AsyncResultAction handler){
		this.responses.put(cmd, new AsyncResult(cmd, size, handler));
		return this;
	}
	
	/**
	 * Example: replies A (size 1) and B (size 2). After A and one B, B is incomplete and nothing
	 * is emitted; the second B completes B, so the subject emits and completes.
	 */
	public TMTransaction reply(TMMessage message){
		// TMConnection routes here only messages whose command is a key of responses.
		AsyncResult result = this.responses.get(message.getHead().cmd);
		result.add(message);
		boolean completedSynchronously = result.completedSynchronously();
		// otherwise the transaction completes once every registered reply is complete
		if(!completedSynchronously){
			completedSynchronously = true;
			for(AsyncResult r : this.responses.values()){
				if(!r.isCompleted()){
					completedSynchronously = false;
				}
			}
		}
		if(completedSynchronously){
			reply.onNext(this);
			reply.onCompleted();
		}
		return this;
	}
	
	public Observable<TMTransaction> toObservable(){
		return reply;
	}
	
	public static TMTransaction beginTransaction(TMMessage request){
		return new TMTransaction(request);
	}
}
