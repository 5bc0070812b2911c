/*
 * Checked failure of a request, from an I/O error or an HTTP error status.
 */
package com.jalrarix.core.http.exception;

/**
 * 接口请求失败（请求出错、返回异常）
 */
public class HtppApiException extends Exception {
	public HtppApiException() {
	}

	public HtppApiException(Throwable cause) {
		super(cause);
	}

	public HtppApiException(String message, Throwable cause) {
		super(message, cause);
	}
}
