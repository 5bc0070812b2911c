/*
 * Shows a single image from a URL in a dialog that closes on an outside touch.
 */
package com.jalrarix.rent.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.util.ImageLoaderUtil;

public class BarcodeDialog extends Dialog {

	private String mFileUrl;
	private Context mContext;

	public BarcodeDialog(Context context, String fileUrl) {
		super(context, R.style.prompt_dialog);
		this.setCanceledOnTouchOutside(true);
		mContext = context;

		mFileUrl = fileUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.dialog_barcode);

		ImageView imageView = (ImageView) findViewById(R.id.image_barcode);
		// The image is requested when the dialog is created, so the URL given to the constructor
		// is the only one it shows.
		ImageLoaderUtil.getInstance().displayImage(mFileUrl, imageView);
	}
}
