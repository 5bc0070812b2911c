/*
 * Shows image-loading progress for a BigImageView as a pie chart with a percentage label. getView
 * inflates the pie view and keeps it, and each onProgress call then updates it, so getView must
 * run first for any update to show.
 */
package com.lanberen.imagelibrary.preview;

import android.view.LayoutInflater;
import android.view.View;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.view.BigImageView;
import com.lanberen.imagelibrary.R;

import java.util.Locale;

public class ProgressPieIndicator implements ProgressIndicator {
    private ProgressPieView mProgressPieView;

    @Override
    public View getView(BigImageView parent) {
        mProgressPieView = (ProgressPieView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_progress_pie_indicator, parent, false);
        return mProgressPieView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {
        // Values outside 0–100 are dropped and the last shown value stays, e.g. -1 or 101 changes
        // nothing.
        if (progress < 0 || progress > 100) {
            return;
        }

        if (mProgressPieView != null) {
            mProgressPieView.setProgress(progress);
            mProgressPieView.setText(String.format(Locale.getDefault(), "%d%%", progress));
        }
    }

    @Override
    public void onFinish() {

    }
}
