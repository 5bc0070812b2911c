package com.jalrarix.common.util;

import java.io.File;

/**
 * A size in bytes, from a file's length or a given count, readable in KB or as text.
 */
public class FileSize {
	private final long bytes;

	protected FileSize(long bytes) {
		this.bytes = bytes;
	}

	public static FileSize setFile(File file) {
		return new FileSize(file == null ? 0 : file.length());
	}

	public static FileSize setSize(long bytes) {
		return new FileSize(bytes);
	}

	public int getSizeKB() {
		return (int) (bytes / 1024);
	}

	/** The size as text, e.g. "512B", "12.50KB", "1.20MB". */
	public String getSize() {
		if (bytes < 1024) return bytes + "B";
		if (bytes < 1024 * 1024) return String.format("%.2fKB", bytes / 1024f);
		return String.format("%.2fMB", bytes / (1024f * 1024f));
	}
}
