package com.jalrarix.core.util;

/**
 * Something to run once a dialog or step has finished.
 */
public interface AbstractCallBack {
	void doCallBack();
}
