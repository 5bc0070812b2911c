package com.jalrarix.rent.callback;

/**
 * A callback that reports a request's outcome without data, through onSuccess or onFailed.
 */
public interface RequestCallback {
	public void onSuccess();
	public void onFailed();

}
