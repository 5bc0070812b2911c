/*
 * Builds Universal Image Loader display options for avatars and sends each avatar request to a
 * bundled drawable, a download URL or a given URI. displayImg and displayGreyImg parse faceCode to
 * choose the source. They then pass the URI to the shared loader with either the normal avatar
 * options or the grey options, whose post-processor runs grey on each decoded bitmap. getImgRes
 * maps a number to a drawable by looking up its name through reflection. Every option set shows
 * default_pic while loading and caches in memory and on disk.
 */
package com.jalrarix.im.ui.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.prirator.mt.http.UrlConstants;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.Utils;
import com.jalrarix.im.ui.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

public class ImageUtil {
	/**
	 * Set on the first getImageLoader call and reused after that; every display method in this
	 * class goes through that getter.
	 */
	private static ImageLoader imageLoader;
	private static final int defaultFadeinTime = 1000;

	public static ImageLoader getImageLoader() {
		if (imageLoader == null) {
			imageLoader = ImageLoader.getInstance();
		}
		return imageLoader;
	}

	/**
	 * Builds fresh options on each call with a loading placeholder, memory and disk caching and
	 * ALPHA_8 decoding, but no failure image.
	 */
	public static DisplayImageOptions getSimpleImageOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_pic)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ALPHA_8).build();

		return options;
	}

	/**
	 * 普通显示激活头像
	 * 
	 * @return
	 */
	public static DisplayImageOptions getAvatarImageOptions() {
		// Same settings as the simple options plus default_avatar0 on failure; every non-grey
		// avatar path in displayImg uses these options.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		builder.showImageOnLoading(R.drawable.default_pic);
		builder.showImageOnFail(R.drawable.default_avatar0);
		builder.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ALPHA_8);

		final DisplayImageOptions options = builder.build();

		return options;
	}

	/**
	 * 图片变成灰色背景
	 */
	private static BitmapProcessor bitmapProcessor = new BitmapProcessor() {

		@Override
		public Bitmap process(Bitmap bitmap) {
			// Returns a new greyscale copy of the decoded bitmap; the loader shows that copy in
			// place of the original.
			return grey(bitmap);

		}

	};

	/**
	 * 显示非激活灰色头像
	 * 
	 * @return
	 */
	public static DisplayImageOptions getGreyAvatarImageOptions() {

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		builder.showImageOnLoading(R.drawable.default_pic);
		builder.showImageOnFail(R.drawable.default_grey_avatar);
		builder.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ALPHA_8);
		// Attaching the greyscale processor and using a grey failure image are the only
		// differences from getAvatarImageOptions.
		builder.postProcessor(bitmapProcessor).build();
		final DisplayImageOptions options = builder.build();

		return options;
	}

	/**
	 * 显示本地图片
	 * 
	 * @param imgId
	 * @param imageView
	 */
	public static void displayLoaclImg(int imgId, ImageView imageView) {

		getImageLoader().displayImage("drawable://" + imgId, imageView,
				getAvatarImageOptions());

	}

	/**
	 * 显示本地背景为灰色的图片
	 * 
	 * @param imgId
	 * @param imageView
	 */
	public static void displayGreyLoaclImg(int imgId, ImageView imageView) {
		getImageLoader().displayImage("drawable://" + imgId, imageView,
				getGreyAvatarImageOptions());
	}

	/**
	 * 保存图片，废弃内部有缺陷
	 * 
	 * @param bm
	 * @throws IOException
	 */
	@Deprecated
	public static void saveBitmap(Bitmap bm) throws IOException {
		// Always targets image.jpg under the path from Utils.getSDPath, so each save replaces the
		// previous file of that name.
		File f = new File(Utils.getSDPath() + "/image.jpg");

		try {
			FileOutputStream out = new FileOutputStream(f);
			try {
				// JPEG at quality 70; flush runs only when compress reports success, while close
				// in finally runs either way and both handlers rethrow after logging.
				if (bm.compress(Bitmap.CompressFormat.JPEG, 70, out)) {
					out.flush();
				}
			} finally {
				out.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}

	public static void displayImg(String faceCode, String fileId,
			ImageView imageview) {
		Integer headType;
		// faceCode chooses the source. Empty or 0 means a bundled avatar picked by number, 1 a
		// server download keyed by fileId, and 2 a fileId that is itself a loadable URI; other
		// numbers leave the view untouched. Any exception, such as a non-numeric faceCode or
		// fileId, lands in the catch and shows default_avatar0.
		try {
			if (TextUtils.isEmpty(faceCode))
				headType = 0;
			else
				headType = Integer.parseInt(faceCode);

			if (headType == 0) {
				if (TextUtils.isEmpty(fileId)) {
					displayLoaclImg(R.drawable.default_avatar0, imageview);
				} else {

					// For example, fileId "3" resolves to the drawable named default_avatar3 if
					// such a field exists, otherwise to default_avatar0.
					displayLoaclImg(getImgRes(Integer.valueOf(fileId)),
							imageview);
				}

			} else if (headType == 1) {
				if (TextUtils.isEmpty(fileId)) {
					displayLoaclImg(R.drawable.default_avatar0, imageview);
				} else {
					String token = TMManager.getInstance().getToken();
					// A missing token is sent as an empty parameter rather than the text null that
					// StringBuilder would append.
					if (TextUtils.isEmpty(token))
						token = "";
					StringBuilder sb = new StringBuilder(
							UrlConstants.downloadHeadUrl);
					sb.append("?fileid=").append(fileId).append("&type=")
							.append("head").append("&token=").append(token);
					getImageLoader().displayImage(sb.toString(), imageview,
							getAvatarImageOptions());
				}
			} else if (headType == 2) {

				if (TextUtils.isEmpty(fileId)) {
					displayLoaclImg(R.drawable.default_avatar0, imageview);
				} else {
					StringBuilder sb = new StringBuilder(fileId);
					getImageLoader().displayImage(sb.toString(), imageview,
							getAvatarImageOptions());
				}

			}
		} catch (Exception ex) {
			// 如过faceCode不为数字,显示预设的默认图片
			displayLoaclImg(R.drawable.default_avatar0, imageview);
		}

	}

	/**
	 * Scans the public fields of R.drawable for one named default_avatar followed by the number
	 * and returns its int value; getInt ignores its argument for static fields. Reflection errors
	 * are logged and the scan goes on, and no match yields default_avatar0.
	 */
	private static int getImgRes(int face) {

		String key = "default_avatar" + face;
		Field[] fields = R.drawable.class.getFields();
		for (Field f : fields) {
			try {
				if (key.equals(f.getName())) {
					int value = f.getInt(f);
					return value;
				}
			} catch (IllegalArgumentException e) {

				e.printStackTrace();

			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		return R.drawable.default_avatar0;
	}

	/**
	 * Grey counterpart of displayImg: it handles faceCode 0 and 1 the same way but uses the grey
	 * options, and it has no branch for 2, so 2 or any other number leaves the view unchanged. The
	 * catch shows default_grey_avatar, which also passes through the grey processor.
	 */
	public static void displayGreyImg(String faceCode, String fileId,
			ImageView imageview) {
		Integer headType;
		try {
			if (TextUtils.isEmpty(faceCode))
				headType = 0;
			else
				headType = Integer.parseInt(faceCode);

			if (headType == 0) {
				if (TextUtils.isEmpty(fileId)) {
					displayGreyLoaclImg(R.drawable.default_avatar0, imageview);
				} else {
					displayGreyLoaclImg(
							getImgRes(Integer.parseInt(fileId)), imageview);
				}

			} else if (headType == 1) {
				if (TextUtils.isEmpty(fileId)) {
					displayGreyLoaclImg(R.drawable.default_avatar0, imageview);
				} else {
					String token = TMManager.getInstance().getToken();
					if (TextUtils.isEmpty(token))
						token = "";
					StringBuilder sb = new StringBuilder(
							UrlConstants.downloadHeadUrl);
					sb.append("?fileid=").append(fileId).append("&type=")
							.append("head").append("&token=").append(token);
					getImageLoader().displayImage(sb.toString(), imageview,
							getGreyAvatarImageOptions());
				}
			}
		} catch (Exception ex) {
			// 如过faceCode不为数字,显示预设的默认图片
			displayGreyLoaclImg(R.drawable.default_grey_avatar, imageview);
		}
	}

	/**
	 * 图片去色,返回灰度图
	 * 
	 * @param bitmap
	 *            传入的图片
	 * 
	 * @return 去色后的图片
	 */
	public static Bitmap grey(Bitmap bitmap) {

		// Draws the source onto a new ARGB_8888 bitmap of the same size through a zero-saturation
		// color matrix, so each pixel becomes a luminance-weighted grey with its alpha kept; the
		// input bitmap is not changed.
		int width, height;
		height = bitmap.getHeight();
		width = bitmap.getWidth();

		Bitmap faceIconGreyBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(faceIconGreyBitmap);
		Paint paint = new Paint();
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.setSaturation(0);
		ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(
				colorMatrix);
		paint.setColorFilter(colorMatrixFilter);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return faceIconGreyBitmap;
	}

}
