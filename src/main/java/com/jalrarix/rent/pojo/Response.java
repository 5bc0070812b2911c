package com.jalrarix.rent.pojo;

import java.io.Serializable;

/**
 * Answer of a server call: result code (1 = success), message and data, or the error that kept
 * the call from being answered.
 */
public class Response<T> implements Serializable {
	private int result;
	private String msg;
	private T data;
	private transient Exception error;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public Exception getError() {
		return error;
	}

	public void setError(Exception error) {
		this.error = error;
	}
}
