/*
 * Callback with one hook for a request that succeeds and one for a request that fails.
 */
package com.jalrarix.rent.ui.house;

public interface RequestCallback {

	public void onSuccess();

	public void onFailed();
}
