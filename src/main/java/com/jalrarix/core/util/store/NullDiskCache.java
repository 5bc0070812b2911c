package com.jalrarix.core.util.store;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The cache used when no folder can be written: it keeps nothing.
 */
public class NullDiskCache implements DiskCache {

	@Override
	public boolean aviable() {
		return false;
	}

	@Override
	public boolean exists(String key) {
		return false;
	}

	@Override
	public InputStream getInputStream(String key) throws IOException {
		throw new FileNotFoundException(key);
	}

	@Override
	public void store(String key, InputStream in) throws IOException {
		in.close();
	}

	@Override
	public void invalidate(String key) {
	}
}
