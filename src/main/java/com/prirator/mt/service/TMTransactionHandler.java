/*
 * Base observer that posts a transaction and receives its result on the Android main thread;
 * subclasses override onSchedule and the Observer callbacks. post adds the transaction to
 * TMConnection.Transactions, sends its request and waits for the reply stream with a timeout. On
 * completion or error, the transaction is removed from the list. A handler tracks one transaction
 * at a time: posting again drops the previous one and unsubscribes from it.
 */
package com.prirator.mt.service;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;

public class TMTransactionHandler implements Observer<TMTransaction> {	
	
	protected static final String TAG = TMTransactionHandler.class.getSimpleName();	
	protected static boolean DEBUG = false;
	
	/**
	 * Transaction currently posted; null until the first post.
	 */
	protected TMTransaction trans;
	protected long timeout;
	protected TimeUnit timeUnit;
	private Subscription transSubscription;
	
	public TMTransactionHandler(){};
	
	protected TMTransaction getTransaction(){
		return this.trans;
	}
	
	/**
	 * Hook called before the hop to the main thread, on whichever background thread delivered the
	 * reply.
	 */
	public void onSchedule(TMTransaction tran){}
	
	@Override
	public void onCompleted() {
		if(DEBUG) Log.d(TAG, "onCompleted");
	}
	
	@Override
	public void onNext(TMTransaction tran) {
		if(DEBUG) Log.d(TAG, "onNext");
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
	}
	
	public final void post(TMTransaction tran){
		// Default wait of 30 seconds.
		this.post(tran, 30, TimeUnit.SECONDS);
	}
	
	public final void post(TMTransaction tran, long timeout, TimeUnit unit) {
		// Replacing a transaction removes the earlier one and cancels its subscription, so its
		// result or timeout no longer reaches this handler.
		if(this.trans != null){
			synchronized(TMConnection.Transactions){
				TMConnection.Transactions.remove(this.trans);
			}
			transSubscription.unsubscribe();
		}
		this.trans = tran;
		this.timeout = timeout;
		this.timeUnit = unit;
    	transSubscription = 
    		Observable.from(this.trans)
    					.flatMap(new Func1<TMTransaction, Observable<? extends TMTransaction>>(){
	    					@Override
	    					public Observable<? extends TMTransaction> call(TMTransaction transaction) {
						    	synchronized(TMConnection.Transactions){
						    		TMConnection.Transactions.add(transaction);
						    	}
								// Replay is connected before the request is sent, so a reply that
								// arrives before the downstream subscription is still delivered.
								ConnectableObservable<? extends TMTransaction> replies = transaction.toObservable().replay();
								replies.connect();
								TMConnection.current.send(transaction.getRequest());
	    						return replies;
	    					}
	    				})
	    				.timeout(timeout, unit)
	    				.subscribeOn(Schedulers.io())
	    				.doOnError(new Action1<Throwable>(){
	    					@Override
	    					public void call(Throwable e) {
	    						Log.e(TAG, "doOnError", e);
						    	synchronized(TMConnection.Transactions){
						    		// Removing the transaction stops later replies from being
						    		// matched to it.
						    		TMConnection.Transactions.remove(TMTransactionHandler.this.trans);
						    	}    						
	    					}
	    				})
	    				.doOnCompleted(new Action0(){
	    					@Override
	    					public void call() {
	    						if(DEBUG) Log.d(TAG, "onCompleted");
				    			synchronized(TMConnection.Transactions){
					    			TMConnection.Transactions.remove(TMTransactionHandler.this.trans);
					    		}
	        				}
	    				})
	    				.doOnNext(new Action1<TMTransaction>(){
							@Override
							public void call(TMTransaction tran) {
	    						if(DEBUG) Log.d(TAG, "onSchedule");
	    						TMTransactionHandler.this.onSchedule(tran);
							}
	    				})
						.observeOn(AndroidSchedulers.mainThread()).subscribe(this);
	}
}
