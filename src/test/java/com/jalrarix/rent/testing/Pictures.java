package com.jalrarix.rent.testing;

import android.view.View;
import android.view.ViewGroup;

import com.jalrarix.rent.R;

/** The picture slots (UploadView) of an upload grid. */
public final class Pictures {
    private Pictures() {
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
