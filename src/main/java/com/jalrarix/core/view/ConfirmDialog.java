/*
 * Builds a themed confirmation dialog through a fluent builder. The setters only store text,
 * listeners and picture data. create() inflates R.layout.dialog_confirm, fills in the title,
 * buttons, message and optional picture, and returns the dialog without showing it. A button whose
 * text was never set is hidden. A click on a shown button is passed to its stored listener
 * together with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE. A picture string takes priority
 * over a bitmap, and each create() call builds a new dialog from the builder's current fields.
 */
package com.jalrarix.core.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.core.R;
import com.jalrarix.core.image.ImageUtil;

/**
 * Has only thin constructors; all content is set up by Builder.create(), which uses the themed
 * constructor with R.style.dialog.
 */
public class ConfirmDialog extends Dialog {
	public ConfirmDialog(Context context) {
		super(context);
	}

	public ConfirmDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Collects the dialog settings; nothing touches a view until create() is called.
	 */
	public static class Builder {
		private Context context;
		private String title;
		private String messagePic;
		private String message;
		/**
		 * Used only when messagePic is null and the bitmap has not been recycled.
		 */
		private Bitmap messagePicBitmap;
		/**
		 * Pixel size for the picture view; the size is applied only when both width and height are
		 * above 0, so the default 0 keeps the layout's own size.
		 */
		private int messagePicWidth;
		private int messagePicHeight;

		private String positiveButtonText;
		private String negativeButtonText;
		/**
		 * These are DialogInterface listeners, inherited through Dialog, so they receive the
		 * dialog and a button constant rather than the clicked View.
		 */
		private OnClickListener positiveButtonClickListener;
		private OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the URL of the message picture
		 * 
		 * @param messagePic
		 */
		public Builder setMessagePic(String messagePic) {
			this.messagePic = messagePic;
			return this;
		}

		/**
		 * Set the URL of the message picture and its display size
		 * 
		 * @param messagePic
		 * @param messagePicWidth
		 * @param messagePicHeight
		 */
		public Builder setMessagePic(String messagePic, int messagePicWidth,
				int messagePicHeight) {
			this.messagePic = messagePic;
			this.messagePicWidth = messagePicWidth;
			this.messagePicHeight = messagePicHeight;
			return this;
		}

		public Bitmap getMessagePicBitmap() {
			return messagePicBitmap;
		}

		/**
		 * Returns void, unlike the other setters, so it cannot be chained and leaves the width and
		 * height as they were.
		 */
		public void setMessagePicBitmap(Bitmap messagePicBitmap) {
			this.messagePicBitmap = messagePicBitmap;
		}

		public Builder setMessagePicBitmap(Bitmap messagePicBitmap,
				int messagePicWidth, int messagePicHeight) {

			this.messagePicBitmap = messagePicBitmap;
			this.messagePicWidth = messagePicWidth;
			this.messagePicHeight = messagePicHeight;
			return this;
		}

		/**
		 * Set the Dialog message from resource
		 * 
		 * @param message
		 */
		public Builder setMessage(int message) {
			// The resource id is resolved at once through the builder's context, so the stored
			// value is plain text.
			this.message = context.getString(message);
			return this;
		}

		/**
		 * Set the Dialog title from resource
		 * 
		 * @param title
		 */
		public Builder setTitle(int title) {
			this.title = context.getString(title);
			return this;
		}

		/**
		 * Set the Dialog title from String
		 * 
		 * @param title
		 */

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Set the positive button resource and it's listener
		 * 
		 * @param positiveButtonText
		 */
		public Builder setPositiveButton(int positiveButtonText,
				OnClickListener listener) {
			// Setting the text is what makes the button appear; the listener may be null.
			this.positiveButtonText = context
					.getString(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the negative button resource and it's listener
		 * 
		 * @param negativeButtonText
		 */
		public Builder setNegativeButton(int negativeButtonText,
				OnClickListener listener) {
			this.negativeButtonText = context
					.getString(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}
		public Builder setNegativeButton(String negativeButtonText,
				OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}
		
		public Builder setContentView(View v) {
			return this;
		}

		public ConfirmDialog create() {
			// Any text, message or picture field left null keeps whatever the layout defines for
			// that view, except the buttons, which are hidden.
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final ConfirmDialog dialog = new ConfirmDialog(context,
					R.style.dialog);
			// Inflated with a null root, so the layout's own root layout params are dropped and
			// the params passed to addContentView apply instead.
			View layout = inflater.inflate(R.layout.dialog_confirm, null);
			dialog.addContentView(layout, new WindowManager.LayoutParams(
					WindowManager.LayoutParams.FILL_PARENT,
					WindowManager.LayoutParams.WRAP_CONTENT));

			((TextView) layout.findViewById(R.id.dialog_title)).setText(title);

			// set the confirm button
			if (positiveButtonText != null) {
				((Button) layout.findViewById(R.id.dialog_button_ok))
						.setText(positiveButtonText);
				// With text but no listener, the button is visible but a click does nothing.
				if (positiveButtonClickListener != null) {
					((Button) layout.findViewById(R.id.dialog_button_ok))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// The dialog is not dismissed here; the listener has to call
									// dismiss() itself if it wants the dialog closed.
									positiveButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
								}
							});
				}
			} else {
				layout.findViewById(R.id.dialog_button_ok).setVisibility(
						View.GONE);
			}
			// set the cancel button
			if (negativeButtonText != null) {
				((Button) layout.findViewById(R.id.dialog_button_cancel))
						.setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					((Button) layout.findViewById(R.id.dialog_button_cancel))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									negativeButtonClickListener
											.onClick(
													dialog,
													DialogInterface.BUTTON_NEGATIVE);
								}
							});
				}
			} else {
				// if no cancel button just set the visibility to GONE
				layout.findViewById(R.id.dialog_button_cancel).setVisibility(
						View.GONE);
			}
			// set the content message
			if (message != null) {
				((TextView) layout.findViewById(R.id.dialog_message))
						.setText(message);
			}
			// The string branch wins. If both a string and a bitmap were set, the bitmap is
			// ignored.
			if (messagePic != null) {
				ImageView imageView = (ImageView) layout
						.findViewById(R.id.dialog_message_pic);
				// For example, setMessagePic(url, 200, 120) writes width 200 and height 120 into
				// the view's params, while setMessagePic(url) leaves both at 0 and skips this
				// block.
				if (messagePicWidth > 0 && messagePicHeight > 0) {
					ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
					if (layoutParams == null) {
						layoutParams = new WindowManager.LayoutParams(messagePicWidth,
								messagePicHeight);
					} else {
						layoutParams.width = messagePicWidth;
						layoutParams.height = messagePicHeight;
					}
				}
				imageView.setVisibility(View.VISIBLE);
				// The string, the target view and the context are handed to ImageUtil.asyncImg,
				// which fills the view.
				ImageUtil.asyncImg(messagePic, imageView, context);
			} else if (messagePicBitmap != null
					&& !messagePicBitmap.isRecycled()) {
				ImageView imageView = (ImageView) layout
						.findViewById(R.id.dialog_message_pic);
				if (messagePicWidth > 0 && messagePicHeight > 0) {
					ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
					if (layoutParams == null) {
						layoutParams = new WindowManager.LayoutParams(messagePicWidth,
								messagePicHeight);
					} else {
						layoutParams.width = messagePicWidth;
						layoutParams.height = messagePicHeight;
					}
				}
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageBitmap(messagePicBitmap);
			}
			// set the content view
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
