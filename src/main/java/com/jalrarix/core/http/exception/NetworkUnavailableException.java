/*
 * Thrown before any connection is attempted while the device is offline.
 */
package com.jalrarix.core.http.exception;

/**
 * 网络不可用
 */
public class NetworkUnavailableException extends Exception {
	public NetworkUnavailableException(String message) {
		super(message);
	}
}
