// Stand-in for the RICOH THETA panorama sample's Photo (com.theta360.panorama, not served): the
// picture a GLPhotoView shows.
package com.theta360.panorama.model;

import android.graphics.Bitmap;

public class Photo {
    private Bitmap photo;

    public Photo(Bitmap photo) {
        this.photo = photo;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public void updatePhoto(Bitmap photo) {
        this.photo = photo;
    }
}
