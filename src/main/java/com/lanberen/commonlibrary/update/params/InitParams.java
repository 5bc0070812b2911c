package com.lanberen.commonlibrary.update.params;

import android.os.Environment;

import java.io.File;

/**
 * Where app updates are downloaded; the app sets it at start.
 */
public class InitParams {
    public static String FILE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "file";
}
