package com.lanberen.commonlibrary.params;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders and file names; the app sets them at start, under its own ROOT_PATH.
 */
public class InitParams {
    public static String ROOT_PATH = Environment.getExternalStorageDirectory().getPath();
    public static String IMAGE_PATH = ROOT_PATH + File.separator + "image";
    public static String CACHE_PATH = ROOT_PATH + File.separator + "cache";
    public static String HOTFIX_PATH = ROOT_PATH + File.separator + "hotfix";
    public static String LOG_PATH = ROOT_PATH + File.separator + "log";
    public static String FILE_PATH = ROOT_PATH + File.separator + "file";
    public static String LOG_NAME = "log";
    public static String FRESCO_CACHE_NAME = "fresco_cache";
}
