/*
 * Keeps each entry as one file in a single folder, named by the hex form of the key's hashCode.
 * Every method reaches that file through file(). store copies a stream into the file,
 * getInputStream opens it, and invalidate deletes it.
 */
package com.jalrarix.core.util.store;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A disk cache in the folder name under dir (a relative dir lies on external storage); each key
 * is one file named by the key's hash.
 */
public class BaseDiskCache implements DiskCache {
	private final File folder;

	public BaseDiskCache(String dir, String name) {
		File root = new File(dir);
		if (!root.isAbsolute()) {
			root = new File(Environment.getExternalStorageDirectory(), dir);
		}
		folder = new File(root, name);
		// The result of mkdirs is not checked here; aviable reports later whether the folder
		// exists and can be written.
		folder.mkdirs();
	}

	private File file(String key) {
		return new File(folder, Integer.toHexString(key.hashCode()));
	}

	@Override
	public boolean aviable() {
		return folder.isDirectory() && folder.canWrite();
	}

	@Override
	public boolean exists(String key) {
		return file(key).exists();
	}

	@Override
	public InputStream getInputStream(String key) throws IOException {
		return new FileInputStream(file(key));
	}

	@Override
	public void store(String key, InputStream in) throws IOException {
		OutputStream out = new FileOutputStream(file(key));
		// Copies 8 KB at a time until read returns -1; both streams are closed even when a read or
		// write throws.
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1; ) {
				out.write(buf, 0, n);
			}
		} finally {
			out.close();
			in.close();
		}
	}

	@Override
	public void invalidate(String key) {
		file(key).delete();
	}
}
