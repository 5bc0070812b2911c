package com.lanberen.commonlibrary.views;

import android.net.Uri;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A banner page showing the picture at a Uri; the page's view is a SimpleDraweeView.
 */
public class LocalImageHolderView extends Holder<Uri> {
    private SimpleDraweeView imageView;

    public LocalImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = (SimpleDraweeView) itemView;
    }

    @Override
    public void updateUI(Uri data) {
        imageView.setImageURI(data);
    }
}
