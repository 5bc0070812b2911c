package com.jalrarix.sdk.util;

/**
 * A size in bytes, from a file's length or a given count, readable in KB or as text; serves
 * through common.util.FileSize (its setFile/setSize).
 */
public class FileSize extends com.jalrarix.common.util.FileSize {
	private FileSize(long bytes) {
		super(bytes);
	}
}
