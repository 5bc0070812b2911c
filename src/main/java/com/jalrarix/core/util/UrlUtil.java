package com.jalrarix.core.util;

import android.webkit.MimeTypeMap;

/**
 * URL helpers.
 */
public class UrlUtil {

	/** Whether the url names a file of a known type (by its extension), i.e. a download. */
	public static boolean isMIMEType(String url) {
		String ext = MimeTypeMap.getFileExtensionFromUrl(url);
		return ext != null && ext.length() > 0 && MimeTypeMap.getSingleton().hasExtension(ext)
				&& !"html".equals(ext) && !"htm".equals(ext);
	}
}
