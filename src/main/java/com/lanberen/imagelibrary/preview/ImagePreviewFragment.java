/*
 * Shows one picture as a pager page. newInstance stores the Uri and position in the arguments.
 * onCreateView builds a fitted SimpleDraweeView and starts the load. When Fresco delivers the
 * final image, its size info goes to the listener with the stored position, so a parent knows
 * which page loaded and can call update on it.
 */
package com.lanberen.imagelibrary.preview;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * One page of a picture preview: the picture at "uri" fitted to the screen. When the picture has
 * loaded, its size is reported with the page's position; update(width, height) shapes the page to
 * a size reported before.
 */
public class ImagePreviewFragment extends Fragment {

    /**
     * Receives the position given to newInstance, not the pager's current item, plus the ImageInfo
     * of the loaded picture.
     */
    public interface OnPicChangedListener {
        void onPicChanged(int position, ImageInfo imageInfo);
    }

    private SimpleDraweeView draweeView;
    private OnPicChangedListener listener;

    public static ImagePreviewFragment newInstance(Uri uri, int position) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("uri", uri);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPicChangedListener(OnPicChangedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        draweeView = new SimpleDraweeView(inflater.getContext());
        draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // Read once here and captured by the controller listener, so every report from this page
        // carries the same position.
        int position = requireArguments().getInt("position");
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setUri((Uri) requireArguments().getParcelable("uri"))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        // The listener is read when the image arrives, so one set after
                        // onCreateView still gets the event. If there is no ImageInfo or no
                        // listener at that moment, nothing is reported and the event is not
                        // replayed.
                        if (imageInfo != null && listener != null) {
                            listener.onPicChanged(position, imageInfo);
                        }
                    }
                })
                .build());
        return draweeView;
    }

    public void update(int width, int height) {
        if (draweeView != null && width > 0 && height > 0) {
            // The ratio is width over height. For example, 1080 by 720 gives 1.5, so the view's
            // height becomes its width divided by 1.5. Zero or negative sizes are ignored, which
            // also rules out division by zero, and calls before onCreateView do nothing.
            draweeView.setAspectRatio((float) width / height);
        }
    }
}
