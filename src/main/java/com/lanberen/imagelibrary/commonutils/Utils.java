package com.lanberen.imagelibrary.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lanberen.imagelibrary.camera.PickActivity;
import com.lanberen.imagelibrary.preview.PreviewActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import id.zelory.compressor.Compressor;

/**
 * Image helpers: Fresco loading, and the pick/take/crop/preview screens. Each screen answers the
 * caller's requestCode with RESULT_OK and its result in the extras: "path" (photo, video, crop),
 * "choiceImages" / "choiceVideos" (file Uris).
 */
public class Utils {

    /**
     * Loads url (http, file:// or res:///) into view, decoded at most width x height pixels; the view's
     * tag holds the url shown (MakePosterActivity keeps a previewed title by it).
     */
    public static void loadFresco(String url, int width, int height, SimpleDraweeView view) {
        if (view == null) {
            return;
        }
        view.setTag(url);
        if (TextUtils.isEmpty(url)) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(builder.build())
                .setOldController(view.getController())
                .build());
    }

    /** The same with the size in dp. */
    public static void loadFresco(String url, float widthDp, float heightDp, SimpleDraweeView view) {
        float density = view == null ? 1 : view.getResources().getDisplayMetrics().density;
        loadFresco(url, (int) (widthDp * density), (int) (heightDp * density), view);
    }

    /** Compresses the picture at path into dir/name; null when it can't be read or written. */
    public static File compressPic(Context context, String path, String dir, String name) {
        try {
            return new Compressor(context).setDestinationDirectoryPath(dir).compressToFile(new File(path), name);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Camera photo; answers "path". */
    public static void takePhoto(Activity activity, int requestCode, boolean front) {
        start(activity, PickActivity.TAKE_PHOTO, requestCode, 1, front ? 1 : 0);
    }

    /** Camera video of at most maxDuration seconds; answers "path". */
    public static void takeVideo(Activity activity, int requestCode, int maxDuration, boolean front) {
        start(activity, PickActivity.TAKE_VIDEO, requestCode, maxDuration, front ? 1 : 0);
    }

    /** Up to max pictures from the gallery; answers "choiceImages". */
    public static void choicePic(Activity activity, int max, int requestCode) {
        start(activity, PickActivity.CHOICE_PIC, requestCode, max, 0);
    }

    /** Up to max videos from the gallery; answers "choiceVideos". */
    public static void choiceVideo(Activity activity, int max, int requestCode) {
        start(activity, PickActivity.CHOICE_VIDEO, requestCode, max, 0);
    }

    /** Crops the picture at path, to width/height = ratio (0: free); answers "path". */
    public static void cropImage(String path, Activity activity, int requestCode, float ratio) {
        activity.startActivityForResult(new Intent(activity, PickActivity.class)
                .putExtra(PickActivity.ACTION, PickActivity.CROP)
                .putExtra("path", path)
                .putExtra("ratio", ratio), requestCode);
    }

    /** Shows the pictures full screen, starting at position. */
    public static void showPreview(Activity activity, int position, ArrayList<Uri> images) {
        activity.startActivity(new Intent(activity, PreviewActivity.class)
                .putExtra("position", position)
                .putParcelableArrayListExtra("images", images));
    }

    private static void start(Activity activity, int action, int requestCode, int count, int front) {
        activity.startActivityForResult(new Intent(activity, PickActivity.class)
                .putExtra(PickActivity.ACTION, action)
                .putExtra("count", count)
                .putExtra("front", front), requestCode);
    }
}
