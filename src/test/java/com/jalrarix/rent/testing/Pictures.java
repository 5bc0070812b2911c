package com.jalrarix.rent.testing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jalrarix.rent.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** Pictures chosen in the gallery picker (PickActivity) that a screen started for its result. */
public final class Pictures {
    private Pictures() {
    }

    /** Answers the picker the screen started last with n new JPEG files, as "choiceImages". */
    public static void pick(Activity screen, int n) {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<Uri> chosen = new ArrayList<>();
        try {
            for (int i = 0; i < n; i++) {
                File f = File.createTempFile("pic", ".jpg");
                f.deleteOnExit();
                ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", f);
                chosen.add(Uri.fromFile(f));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("choiceImages", chosen));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many picture slots of an upload grid hold a picture that finished uploading. */
    public static int uploaded(ViewGroup grid) {
        int n = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View slot = grid.getChildAt(i);
            if (slot.getTag() != null && slot.findViewById(R.id.view_mask).getVisibility() == View.GONE
                    && slot.findViewById(R.id.tv_uploadretry).getVisibility() == View.GONE) n++;
        }
        return n;
    }
}
