package com.jalrarix.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents to other apps.
 */
public class IntentUtil {

	/** Views the url in the app that handles it (e.g. a file download in the browser). */
	public static Intent getUriIntent(Context context, String url) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	}
}
