package com.jalrarix.core.reflect;

/**
 * A JSON value could not be copied into a bean.
 */
public class ReflectException extends Exception {
	public ReflectException(String message, Throwable cause) {
		super(message, cause);
	}
}
