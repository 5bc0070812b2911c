/*
 * Checked exception for permission failures; besides the standard constructors, it can wrap a
 * SecurityException so a runtime failure becomes a checked one.
 */
package com.jalrarix.sdk.exception;

/**
 * 权限异常
 */
public class PermissionException extends Exception {
	private static final long serialVersionUID = -2238149245515210412L;

	public PermissionException() {
	}

	public PermissionException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public PermissionException(String detailMessage) {
		super(detailMessage);
	}

	public PermissionException(Throwable throwable) {
		super(throwable);
	}
	
	/**
	 * 将{@link SecurityException}转为{@link PermissionException}.
	 * @param e 要转换的{@link SecurityException}.
	 */
	public PermissionException(SecurityException e) {
		// Copies the message and keeps the original as the cause, so its stack trace stays
		// available.
		this(e.getMessage(), e);
	}

}
