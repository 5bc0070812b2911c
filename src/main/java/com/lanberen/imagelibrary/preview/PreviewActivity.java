/*
 * Builds the whole screen in code: a black ViewPager whose adapter makes one fitted
 * SimpleDraweeView per Uri from the intent, then moves to the requested page. Each page view is
 * its own key object. It is added to the container on instantiate and removed on destroy.
 */
package com.lanberen.imagelibrary.preview;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Pages through the pictures of "images" (Uris) full screen from "position"; a tap closes it.
 */
public class PreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the intent has no such extra. getCount then reports 0, so
        // instantiateItem never reads the list.
        ArrayList<Uri> images = getIntent().getParcelableArrayListExtra("images");
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // This matches because instantiateItem returns the page view itself as the key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                SimpleDraweeView view = new SimpleDraweeView(container.getContext());
                view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                view.setImageURI(images.get(position));
                view.setOnClickListener(v -> finish());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // This runs after setAdapter so the pager has pages to move to. A missing extra starts at
        // the first page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }
}
