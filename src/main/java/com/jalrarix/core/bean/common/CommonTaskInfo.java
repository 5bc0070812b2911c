package com.jalrarix.core.bean.common;

/**
 * Outcome of a background call: result 0 finished, 1 network unavailable, 2 request error,
 * 3 parse error; data holds what the call returned.
 */
public class CommonTaskInfo<V> {
	private int result;
	private V data;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public V getData() {
		return data;
	}

	public void setData(V data) {
		this.data = data;
	}
}
