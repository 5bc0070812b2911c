/*
 * Checked failure turning an answer's text into a bean or list.
 */
package com.jalrarix.core.http.exception;

/**
 * 接口返回内容解析失败
 */
public class HttpParseException extends Exception {
	public HttpParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
