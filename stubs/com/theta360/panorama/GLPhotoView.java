// Stand-in for the RICOH THETA panorama sample's GLPhotoView (com.theta360.panorama, not served),
// an OpenGL sphere renderer that can't run here: a plain image view showing the panorama flat.
package com.theta360.panorama;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.theta360.panorama.model.Photo;
import com.theta360.panorama.model.RotateInertia;

public class GLPhotoView extends ImageView {
    public GLPhotoView(Context context) {
        super(context);
    }

    public GLPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTexture(Photo photo) {
        setImageBitmap(photo == null ? null : photo.getPhoto());
    }

    public void setmRotateInertia(RotateInertia rotateInertia) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
