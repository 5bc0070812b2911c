package com.jalrarix.rent.testing;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.lanberen.imagelibrary.camera.PickActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's gallery: answers the PickActivity the host just started (Utils.choicePic / choiceVideo)
 * with the given files, and hands PickActivity's answer back to the host.
 */
public final class Gallery {
    private Gallery() {
    }

    public static void pick(Activity host, File... files) {
        PickActivity pick = Started.screen(host, PickActivity.class);
        Intent answer = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            answer.setClipData(clip);
        }
        Started.answer(pick, Activity.RESULT_OK, answer);
        Started.answer(host, pick);
    }

    /** A small JPEG picture to pick. */
    public static File jpeg(File dir, String name) {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }
}
