package com.jalrarix.sdk.os;

import java.io.Serializable;

/**
 * What an Async task hands back: ok and the result on success, otherwise a message for the user
 * (errorMsg, or the server's msg) and the exception that stopped it.
 */
public class AsyncResult<T> implements Serializable {
	public boolean ok;
	public T result;
	public String msg;
	public String errorMsg;
	public Exception error;

	public T getResult() {
		return result;
	}
}
