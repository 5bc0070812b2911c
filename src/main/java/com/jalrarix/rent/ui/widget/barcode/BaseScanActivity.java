package com.jalrarix.rent.ui.widget.barcode;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

/**
 * A screen that scans a QR code with the camera: the subclass's title on top, the scanner below,
 * and each code read handed to handleResult.
 */
public abstract class BaseScanActivity extends Activity implements QRCodeView.Delegate {
	private ZBarView scanView;

	public abstract View getTitleView();

	public abstract void handleResult(String result);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(getTitleView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		scanView = new ZBarView(this, null);
		scanView.setDelegate(this);
		root.addView(scanView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	@Override
	protected void onStart() {
		super.onStart();
		scanView.startCamera();
		scanView.startSpotAndShowRect();
	}

	@Override
	protected void onStop() {
		scanView.stopCamera();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		scanView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onScanQRCodeSuccess(String result) {
		handleResult(result);
	}

	@Override
	public void onCameraAmbientBrightnessChanged(boolean isDark) {
	}

	@Override
	public void onScanQRCodeOpenCameraError() {
		// no camera: a code can still be read from a picture (the title's right button)
	}
}
