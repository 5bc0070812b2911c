package com.prirator.afinal.exception;

/**
 * A failure inside the afinal helpers.
 */
public class AfinalException extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
