/*
 * Callback pair a caller implements to receive a response object on success or an error object on
 * failure.
 */
package com.prirator.mt.http;

public interface DisposeDataListener {
	/*请求成功的回调*/
	void onSuccess(Object responseObj);
	void onFailed(Object errorObj);
}
