/*
 * Reads every image on external storage from the media store, groups the images into folders by
 * bucket display name, and caches the result in one shared instance. init must run before the
 * first getImagesBucketList, because the query uses the stored context. Later calls return the
 * cached list unless refresh is true.
 */
package com.jalrarix.rent.ui.widget.picture;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pictures on the device, by folder, read from the media store.
 */
public class AlbumHelper {
	private static final AlbumHelper instance = new AlbumHelper();
	private Context context;
	private List<ImageBucket> buckets;

	public static AlbumHelper getHelper() {
		return instance;
	}

	public void init(Context context) {
		// The application context is kept so the shared instance holds no activity.
		this.context = context.getApplicationContext();
	}

	/** The folders with their pictures; refresh reads the media store again. */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (buckets == null || refresh) {
			// Insertion order plus the newest-first query puts the folder with the latest picture
			// first and keeps each folder's pictures newest first.
			Map<String, ImageBucket> map = new LinkedHashMap<String, ImageBucket>();
			Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
					null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
			if (c != null) {
				while (c.moveToNext()) {
					ImageBucket bucket = map.get(c.getString(0));
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.setBucketName(c.getString(0));
						map.put(c.getString(0), bucket);
					}
					bucket.getImageList().add(new ImageItem(c.getString(1), false));
				}
				c.close();
			}
			buckets = new ArrayList<ImageBucket>(map.values());
		}
		return buckets;
	}
}
