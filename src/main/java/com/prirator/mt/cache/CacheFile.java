/*
 * Keeps cached files in an imCache folder and maps a name to a File there. The folder sits in
 * external cache storage when that storage is mounted, and in internal cache otherwise. A private
 * routine can shrink the folder by deleting the files modified longest ago.
 */
package com.prirator.mt.cache;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class CacheFile {

	private final static String TAG = "CacheFile";
	private final static int MB = 1024 * 1024;
	private final static int CACHE_SIZE = 500;
	private final static int FREE_SD_SPACE_NEEDED_TO_CACHE = 10;
	private File cacheDir = null;

	public CacheFile(Context context) {

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			cacheDir = context.getExternalCacheDir();
		else
			cacheDir = context.getCacheDir();
		cacheDir = new File(cacheDir, "imCache");
		if (cacheDir != null && !cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	/**
	 * Only builds the path, so the file may not exist yet; a null name yields null.
	 */
	public File getFile(String picname) {
		if (picname == null || cacheDir == null)
			return null;
		String filename = picname;
		File f = new File(cacheDir, filename);
		return f;

	}

	private boolean removeCache(File dir) {
		File[] files = dir.listFiles();
		// listFiles returns null when dir is not a readable directory, and that case counts as
		// nothing to prune.
		if (files == null)
			return true;
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			return false;

		int dirSize = 0;
		for (int i = 0; i < files.length; i++) {
			dirSize += files[i].length();

		}

		// Trims when the files total more than 500 MB or free SD space is under 10 MB. It removes
		// (int)(0.4 * n) + 1 files, oldest modified first, so 10 files give 5.
		if (dirSize > CACHE_SIZE * MB || FREE_SD_SPACE_NEEDED_TO_CACHE > freeSpaceOnSd()) {
			// 删除最早修改的约40%的缓存文件
			int removeFactor = (int) ((0.4 * files.length) + 1);

			Arrays.sort(files, new FileLastModifSort());

			for (int i = 0; i < removeFactor && i < files.length; i++) {
				files[i].delete();
			}
		}

		// freeSpaceOnSd reports whole MB, so this is true only when more than 500 MB remain free.
		return (freeSpaceOnSd() > CACHE_SIZE);
	}

	private int freeSpaceOnSd() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Multiplying as doubles keeps blocks times block size from overflowing int before the
		// result is divided down to MB.
		double sdFreeMB = ((double) stat.getAvailableBlocks() * (double) stat.getBlockSize()) / MB;
		return (int) sdFreeMB;
	}

	private class FileLastModifSort implements Comparator<File> {

		@Override
		public int compare(File arg0, File arg1) {

			if (arg0.lastModified() > arg1.lastModified()) {
				return 1;
			} else if (arg0.lastModified() == arg1.lastModified()) {
				return 0;
			} else {
				return -1;
			}
		}
	}
}
