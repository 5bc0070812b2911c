package com.jalrarix.rent.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jalrarix.rent.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class ImageLoaderUtil {

	/**
	 * Fetched once when the class loads; ImageLoader.getInstance returns the library's
	 * process-wide loader.
	 */
	private static ImageLoader imageLoader = ImageLoader.getInstance();
	
	private static ImageLoaderUtil imageLoaderUtil = new ImageLoaderUtil();
	
	private static DisplayImageOptions options;
	
	public static ImageLoaderUtil getInstance(){
		return imageLoaderUtil;
	}
	
	/**
	 * Load image, decode it to Bitmap and return Bitmap synchronously<br />
	 * 
	 * @param uri
	 *            Image URI (i.e. "http://site.com/image.png",
	 *            "file:///mnt/sdcard/image.png")
	 * @return Result Bitmap. Can be <b>null</b> if image loading/decoding is
	 *         failed or if image loading was stopped.
	 */
    public Bitmap loadImageSync(String uri){
    	if(!TextUtils.isEmpty(uri) && uri.startsWith("/storage")){
    		uri = "file://" + uri;
    	}
    	// Blocks the calling thread until the bitmap is decoded, and uses the library's default
    	// options rather than getDisplayImageOptions.
    	return imageLoader.loadImageSync(uri);
    }
    /**
     * 显示图片
     * @param uri
     * @param imageView
     */
    public void displayImage(String uri, ImageView imageView){
    	if(!TextUtils.isEmpty(uri) && uri.startsWith("/storage")){
    		uri = "file://" + uri;
    	}
    	// The null argument means no loading listener.
    	imageLoader.displayImage(uri, imageView, getDisplayImageOptions(), null);
    }
    /**
     * 显示图片
     * @param uri
     * @param imageView
     * @param listener
     */
    public void displayImage(String uri, ImageView imageView, ImageLoadingListener listener){
    	if(!TextUtils.isEmpty(uri) && uri.startsWith("/storage")){
    		uri = "file://" + uri;
    	}
    	imageLoader.displayImage(uri, imageView, getDisplayImageOptions(), listener);
    }
    /**
     * 显示图片
     * @param uri
     * @param imageView
     * @param listener
     */
    public void displayImage(String uri, ImageView imageView, ImageLoadingProgressListener listener){
    	if(!TextUtils.isEmpty(uri) && uri.startsWith("/storage")){
    		uri = "file://" + uri;
    	}
    	// The loading listener is null here, and the progress listener goes in the library's last
    	// argument.
    	imageLoader.displayImage(uri, imageView, getDisplayImageOptions(), null, listener);
    }
    /**
     * 显示图片
     * @param uri
     * @param cornerRadius 圆角半径 单位：像素（px）
     * @param imageView
     * @param listener
     */
    public void displayRecImage(String uri,int cornerRadius, ImageView imageView, ImageLoadingProgressListener listener){
    	if(!TextUtils.isEmpty(uri) && uri.startsWith("/storage")){
    		uri = "file://" + uri;
    	}
    	// Each call builds a new options object to carry its own corner radius; the other settings
    	// match getDisplayImageOptions.
    	DisplayImageOptions options = new DisplayImageOptions.Builder()  
    	.cacheInMemory(true)
    	.bitmapConfig(Bitmap.Config.RGB_565)
    	.showImageForEmptyUri(R.drawable.icon_head)
    	.showImageOnLoading(R.drawable.icon_head)
    	.showImageOnFail(R.drawable.icon_head)
    	.displayer(new RoundedBitmapDisplayer(cornerRadius))  
    	.build();
    	imageLoader.displayImage(uri, imageView, options, null, listener);
    }

    /**
     * 显示图片
     * @param uri
     * @param imageView
     * @param options
     */
    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options){
    	if(!TextUtils.isEmpty(uri) && uri.startsWith("/storage")){
    		uri = "file://" + uri;
    	}
    	imageLoader.displayImage(uri, imageView, options, null);
    }
    
    /**
     * Synchronized on the class, so concurrent first calls build the options only once; every
     * later call returns that same object.
     */
    public synchronized static  DisplayImageOptions getDisplayImageOptions(){
    	if(options == null){
    		options = new DisplayImageOptions.Builder()  
    		.cacheInMemory(true)
    		.bitmapConfig(Bitmap.Config.RGB_565)
    		.showImageForEmptyUri(R.drawable.icon_head)
    		.showImageOnLoading(R.drawable.icon_head)
    		.showImageOnFail(R.drawable.icon_head)  
    		.build();
    	}
    	return options;
    }
    
}
