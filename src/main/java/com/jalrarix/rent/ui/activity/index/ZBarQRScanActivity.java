/*
 * Runs a camera QR scanner and returns the decoded text in the "value" extra with RESULT_OK as
 * soon as one code is read, vibrating briefly as feedback. initParams finds the scanner view and
 * installs the delegate that handles results and low-light changes. The camera is started in
 * onStart, stopped in onStop and released in onDestroy, so the view must already be set when
 * onStart runs.
 */
package com.jalrarix.rent.ui.activity.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.activity.base.BaseRentActivity;

public class ZBarQRScanActivity extends BaseRentActivity {
    /**
     * Assigned in initParams and used by every lifecycle method below.
     */
    ZBarView zbar_scan_view;

    @Override
    public void initParams() {
        zbar_scan_view = (ZBarView) findViewById(R.id.zbar_scan_view);
        zbar_scan_view.setDelegate(new QRCodeView.Delegate() {

            @Override
            public void onScanQRCodeSuccess(String result) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // A 200 ms vibration signals a successful read before the screen closes.
                vibrator.vibrate(200);
                zbar_scan_view.startSpot();

                Intent intent = new Intent();
                intent.putExtra("value", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onScanQRCodeOpenCameraError() {

            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
                String tipText = zbar_scan_view.getScanBoxView().getTipText();
                // The leading newline puts the low-light tip on its own line below the existing
                // tip.
                String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
                if (isDark) {
                    // The contains check keeps the tip from being appended twice when darkness is
                    // reported repeatedly.
                    if (!tipText.contains(ambientBrightnessTip)) {
                        zbar_scan_view.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
                    }
                } else {
                    if (tipText.contains(ambientBrightnessTip)) {
                        // Cutting at the first occurrence drops the tip and anything after it,
                        // e.g. "scan\n环境过暗，请打开闪光灯" becomes "scan".
                        tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                        zbar_scan_view.getScanBoxView().setTipText(tipText);
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        zbar_scan_view.startCamera();
        // Posting to the view's queue runs startSpotAndShowRect after the work already pending for
        // the view, rather than inside onStart.
        zbar_scan_view.post(() -> zbar_scan_view.startSpotAndShowRect());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The camera is released whenever the screen is not visible, and onStart reopens it.
        zbar_scan_view.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        zbar_scan_view.onDestroy();
    }

    @Override
    public int initViews() {
        return R.layout.activity_zbarqrscan;
    }

    @Override
    public void loadData() {

    }

    @Override
    public int setStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public int setStatusBarTranslucent() {
        return 1;
    }
}
