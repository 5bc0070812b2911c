package com.jalrarix.common.exception;

public class PermissionException extends Exception{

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
	 * Keeps only the message and cause of the SecurityException; the SecurityException itself is
	 * not chained as the cause.
	 */
	public PermissionException(SecurityException e){
		this(e.getMessage(),e.getCause());
	}
	
}
