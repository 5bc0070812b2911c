/*
 * Static store for the album picker: the image folders loaded through AlbumHelper and the shared
 * list of chosen images. init empties the selection, clearing each item's selected flag, and loads
 * the folders only if they are not yet loaded. reBuild reloads the folders, always when forced.
 * The getters call init lazily. Callers keep the returned lists, so their changes are visible to
 * every other caller.
 */
package com.jalrarix.rent.ui.widget.picture;

import com.jalrarix.rent.ui.activity.RentApp;

import java.util.ArrayList;
import java.util.List;

public class AlbumInitHelper {

	/**
	 * Loaded once and cached until reBuild(true) replaces it.
	 */
	private static List<ImageBucket> albumFolderList;
	private static List<ImageItem> choosedPicList;	
	
	public static void init() {
		// The existing list object is cleared rather than replaced, so holders of the old
		// reference see the empty selection.
		if(choosedPicList==null){
			choosedPicList = new ArrayList<ImageItem>();	
		}else{
			for(ImageItem item:choosedPicList){
				item.setSelected(false);
			}
			choosedPicList.clear();
		}
		// Later init calls keep the cached folders.
		if(albumFolderList ==null){
			AlbumHelper helper = AlbumHelper.getHelper();
			helper.init(RentApp.getInstance());
			//取得文件夹列表(每个文件夹包含图片路径List)
			albumFolderList = helper.getImagesBucketList(false);
		}
	}

	/**
	 * force reloads even when folders are cached; otherwise they load only if never loaded.
	 */
	public static void reBuild(boolean force) {
		if (force) {
			AlbumHelper helper = AlbumHelper.getHelper();
			helper.init(RentApp.getInstance());
			// 取得文件夹列表(每个文件夹包含图片路径List)
			albumFolderList = helper.getImagesBucketList(true);
		}else{
			if(albumFolderList==null){
				AlbumHelper helper = AlbumHelper.getHelper();
				helper.init(RentApp.getInstance());
				//取得文件夹列表(每个文件夹包含图片路径List)
				albumFolderList = helper.getImagesBucketList(true);
			}
		}
	}

	public static List<ImageBucket> getAlbumFolderList() {
		// If loading leaves the field null, a fresh empty list is returned that is not stored, so
		// a later call returns a different list.
		if(albumFolderList==null){
			init();
			if(albumFolderList!=null)
				return albumFolderList;
			else
				return new ArrayList<ImageBucket>();
		}else{
			return albumFolderList;
		}
	}

	/**
	 * Calling this while the selection is null runs init, which can also load the folders.
	 */
	public static List<ImageItem> getChoosedPicList() {
		if(choosedPicList==null){
			init();
			if(choosedPicList!=null)
				return choosedPicList;
			else
				return new ArrayList<ImageItem>();
		}else
			return choosedPicList;
	}
	
	public static void clearChooseList(){
		// Unlike init, this does nothing on a null or empty list and never loads folders.
		if ((choosedPicList != null) && (choosedPicList.size() > 0)) {
			for (ImageItem item : choosedPicList) {
				item.setSelected(false);
			}
			choosedPicList.clear();
		}
	}
	
}
