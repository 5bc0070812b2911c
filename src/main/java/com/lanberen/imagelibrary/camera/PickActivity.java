package com.lanberen.imagelibrary.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Starts the camera, the gallery or the crop screen for Utils, copies what comes back into the
 * cache folder and answers with file paths: "path", or "choiceImages" / "choiceVideos" (file Uris).
 */
public class PickActivity extends Activity {
    public static final String ACTION = "action";
    public static final int TAKE_PHOTO = 1;
    public static final int TAKE_VIDEO = 2;
    public static final int CHOICE_PIC = 3;
    public static final int CHOICE_VIDEO = 4;
    public static final int CROP = 5;

    private File cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int action = getIntent().getIntExtra(ACTION, CHOICE_PIC);
        int count = getIntent().getIntExtra("count", 1);
        cropped = new File(dir(), "crop_" + new File(String.valueOf(getIntent().getStringExtra("path"))).getName());
        Intent intent;
        if (action == TAKE_PHOTO || action == TAKE_VIDEO) {
            intent = new Intent(action == TAKE_PHOTO ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra("android.intent.extras.CAMERA_FACING", getIntent().getIntExtra("front", 0));
            if (action == TAKE_VIDEO) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, count);
            }
        } else if (action == CROP) {
            float ratio = getIntent().getFloatExtra("ratio", 0);
            UCrop crop = UCrop.of(Uri.fromFile(new File(getIntent().getStringExtra("path"))), Uri.fromFile(cropped));
            intent = (ratio > 0 ? crop.withAspectRatio(ratio, 1) : crop).getIntent(this);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType(action == CHOICE_PIC ? "image/*" : "video/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        }
        if (savedInstanceState == null) {
            startActivityForResult(intent, action);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent result = new Intent();
        try {
            if (resultCode != RESULT_OK || data == null) {
                throw new IllegalStateException("cancelled");
            }
            if (requestCode == TAKE_PHOTO) {
                File file = new File(dir(), "IMG_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                result.putExtra("path", file.getPath());
            } else if (requestCode == TAKE_VIDEO) {
                result.putExtra("path", copy(data.getData(), ".mp4").getPath());
            } else if (requestCode == CROP) {
                result.putExtra("path", cropped.getPath());
            } else {
                ArrayList<Uri> files = new ArrayList<>();
                int count = getIntent().getIntExtra("count", 1);
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount() && files.size() < count; i++) {
                        files.add(Uri.fromFile(copy(data.getClipData().getItemAt(i).getUri(), requestCode == CHOICE_PIC ? ".jpg" : ".mp4")));
                    }
                } else if (data.getData() != null) {
                    files.add(Uri.fromFile(copy(data.getData(), requestCode == CHOICE_PIC ? ".jpg" : ".mp4")));
                }
                result.putParcelableArrayListExtra(requestCode == CHOICE_PIC ? "choiceImages" : "choiceVideos", files);
            }
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private File dir() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        dir.mkdirs();
        return dir;
    }

    private File copy(Uri uri, String suffix) throws Exception {
        File file = new File(dir(), System.nanoTime() + suffix);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
