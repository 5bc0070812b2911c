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
	 * Keeps the message of the SecurityException and chains the SecurityException itself as the
	 * cause.
	 */
	public PermissionException(SecurityException e){
		this(e.getMessage(),e);
	}
	
}
