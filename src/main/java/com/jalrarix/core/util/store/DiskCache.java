package com.jalrarix.core.util.store;

import java.io.IOException;
import java.io.InputStream;

/**
 * Files kept on disk under a key (an image's url).
 */
public interface DiskCache {

	/** Whether the cache can store anything at all. */
	boolean aviable();

	boolean exists(String key);

	InputStream getInputStream(String key) throws IOException;

	void store(String key, InputStream in) throws IOException;

	void invalidate(String key);
}
