/*
 * Subtype of AfinalException that adds no state or behavior of its own.
 */
package com.prirator.afinal.exception;

public class HttpException extends AfinalException {

	private static final long serialVersionUID = 1L;

}
