package com.jalrarix.core.sop.bean;

/**
 * What a share carries: plain text, or a web page link.
 */
public enum ShareType {
	TXT, WEBPAGE
}
