/*
 * Single-method callback that receives count, current and a mutiThread flag on each call.
 */
package com.prirator.afinal.http.entityhandler;

public interface EntityCallBack {
	public void callBack(long count, long current, boolean mutiThread);
}
