package com.lanberen.imagelibrary.commonutils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Picture sources of the image library: the camera, the gallery and the cropper, each started for
 * a result that comes back to the caller's onActivityResult under the given request code. The
 * picked pictures arrive as "choiceImages" (a list of Uris), a taken or cropped one as "path".
 */
public final class Utils {
    private Utils() {
    }

    /** Opens the camera; front asks for the front-facing one. */
    public static void takePhoto(Activity activity, int requestCode, boolean front) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (front) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the gallery to pick up to maxNum pictures. */
    public static void choicePic(Activity activity, int maxNum, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Crops the picture at path; ratio is width / height, 0 for a free crop. */
    public static void cropImage(String path, Activity activity, int requestCode, float ratio) {
        Intent intent = new Intent("com.android.camera.action.CROP").setDataAndType(Uri.fromFile(new File(path)), "image/*");
        intent.putExtra("crop", "true");
        if (ratio > 0) {
            intent.putExtra("aspectX", Math.round(ratio * 100));
            intent.putExtra("aspectY", 100);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
