/*
 * Renders one chat message as a TextView child of this layout and wires up its touch handling.
 * addTextMessage replaces any previous TextView. For type 9 it shows the plain or not-replied
 * text; for other types it hands the message to FaceIconUtil for icon and picture spans and
 * attaches click and long-click listeners. Taps on pictures and on the not-replied suffix reach
 * the host through MessageViewListner, while copying and the auto-reply opt-out run in dialogs
 * built here. Whether the suffix is clickable depends on the auto-reply list held by the cache
 * manager, which the opt-out dialog adds to.
 */
package com.jalrarix.im.ui.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirator.mt.cache.CacheFile;
import com.prirator.mt.cache.MTCacheManager;
import com.prirator.mt.model.Message;
import com.prirator.mt.protocol.message.user.AirMessage;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.ContactsUtil;
import com.prirator.mt.utils.Utils;
import com.jalrarix.im.ui.R;
import com.jalrarix.im.ui.img.ImageLoader;
import com.jalrarix.im.ui.utils.FaceIconUtil;

import java.io.File;
import java.util.ArrayList;

public class MessageView extends RelativeLayout {
	private static final String TAG = "MessageView";
	/**
	 * Context from the constructor, used to build the TextView, the dialogs, the toasts and the
	 * strings.
	 */
	private Context mContext;

	public MessageView(Context context) {
		super(context);
		mContext = context;
	}

	public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	private TextView textMessage;

	public TextView getTextMessage() {
		return textMessage;
	}

	public void setTextMessage(TextView textMessage) {
		this.textMessage = textMessage;
	}

	public MessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	private FaceIconUtil faceIconUtil;
	private SpannableString span;
	private String conversationId;

	/**
	 * Stops the not-replied span from opening more than one dialog; addTextMessage and both dialog
	 * buttons reset it.
	 */
	private boolean isClickAble = true;
	private String all;
	private boolean isHistory = false;

	/**
	 * Sets mListner and conversationId, which the listeners and dialogs read later. Removing and
	 * recreating the TextView on every call keeps a reused row from showing an earlier message's
	 * spans or listeners.
	 */
	public void addTextMessage(boolean isHistory, int position,
			Message message, ImageLoader imageLoader,
			MessageViewListner listner, RelativeLayout picProgress) {
		this.isHistory = isHistory;
		isClickAble = true;
		mListner = listner;
		conversationId = message.getConversationId();
		if (textMessage != null) {
			removeView(textMessage);
			textMessage = null;
		}
		// 默认属性
		if (textMessage == null) {
			textMessage = new TextView(mContext);
			textMessage.setAutoLinkMask(Linkify.PHONE_NUMBERS
					| Linkify.EMAIL_ADDRESSES | Linkify.MAP_ADDRESSES
					| Linkify.WEB_URLS);
			textMessage.setTextSize(15);
			// Black text for messages from another user with a nonzero flag, white for the user's
			// own messages or flag 0; for example, flag 1 from another user gives black.
			if (message.getMessageFalg() != 0
					&& !message.getFromUserId().equals(ContactsUtil.getUserId())) {
				textMessage.setTextColor(Color.BLACK);
			} else {
				textMessage.setTextColor(Color.WHITE);
			}
		}

		// Type 9 messages from others get an extra suffix string; history and own messages show
		// only the body.
		if (message.getMsgType() == 9) {

			if (isHistory || message.getFromUserId().equals(ContactsUtil.getUserId())) {
				textMessage.setText(message.getMsg());
			} else {

				String beforeText = message.getMsg();
				String afterText = mContext.getString(R.string.not_replay);

				String all = beforeText + afterText;
				// 查看消息屏蔽表
				MTCacheManager mtCacheManager = TMManager.getInstance()
						.getMTCacheManager();
				ArrayList<String> autoReplayMessage = mtCacheManager
						.getAutoReplayMessage();

				SpannableString ss = new SpannableString(all);
				// If the conversation has already opted out, the last four characters are greyed,
				// so a 20-character string greys positions 16 to 20. Otherwise the whole suffix,
				// from the body's length to the end, becomes a NoLineClickSpan.
				if (autoReplayMessage.contains(conversationId)) {
					ss.setSpan(new ForegroundColorSpan(Color.GRAY),
							all.length() - 4, all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					ClickableSpan clickSpan = new NoLineClickSpan();
					ss.setSpan(clickSpan, beforeText.length(), all.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				span = ss;
				this.all = all;
				textMessage.setText(ss);
				// LinkMovementMethod is what lets the ClickableSpan receive taps.
				textMessage.setMovementMethod(LinkMovementMethod.getInstance());

			}

		} else {

			if (message.getMsgType() == 8) {
				// A type 8 message with a picture name hides the text view; replaceIcon still
				// receives the view along with the progress layout.
				if (!"".equals(message.getPicname())) {
					textMessage.setVisibility(View.GONE);
				}
			}

			faceIconUtil = FaceIconUtil.getInstance(mContext);
			SpannableStringBuilder temp = faceIconUtil.replaceIcon(message,
					imageLoader, textMessage, this, picProgress);

			textMessage.setText(temp);
			textMessage.setLineSpacing(2, 1f);// 设置行距
			textMessage.setOnClickListener(new textonclicklistener(message,
					textMessage));
			// 长按操作
			textMessage.setOnLongClickListener(new textOnLongClickListener(
					message.getMsg(), message.getMsgType()));

		}
		if (indexOfChild(textMessage) == -1) {
			addView(textMessage);
		}

	}

	private void phraseText() {
	}

	/**
	 * Opens the message's picture through the listener. It returns early while recording, for
	 * offline files marked "1", when picname is empty or null, and when external storage is not
	 * mounted, the last case with a toast.
	 */
	class textonclicklistener implements OnClickListener {

		TextView textMessage;
		Message message;

		public textonclicklistener(Message message, TextView textMessage) {
			this.message = message;
			this.textMessage = textMessage;
		}

		@Override
		public void onClick(View v) {

			if (mListner != null && mListner.isRecord()) {
				return;
			}
			if ("1".equals(message.getIsOffLineFile())) {
				return;
			}
			if ("".equals(message.getPicname())
					|| message.getPicname() == null) {
				return;
			}
			// 首先判断是否有SD卡
			String sdState = Environment.getExternalStorageState();
			if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
				Toast.makeText(mContext, R.string.not_sdcard,
						Toast.LENGTH_SHORT).show();
				return;
			}
			Log.d(TAG, message.getPicname());
			// A local name containing a dot is passed on unchanged as the path; otherwise
			// CacheFile looks the picture up by picname and its absolute path is passed.
			if (message.getLocalFileName().contains(".")) {
				if (mListner != null) {
					mListner.showPicture(message.getLocalFileName());
				}
			} else {
				CacheFile cache = new CacheFile(mContext);
				File file = cache.getFile(message.getPicname());

				if (mListner != null) {
					mListner.showPicture(file.getAbsolutePath());
				}
			}

		}
	}

	/**
	 * 长按操作提示
	 */
	private PopupWindow mCopyPopupWindow;
	private String copyString = null;

	/**
	 * Stores msg in copyString, which the copy button reads only when tapped; touching outside
	 * does not close the dialog.
	 */
	public void showOperationMessageDiagle(String msg) {

		copyString = msg;

		final Dialog dialog = new Dialog(mContext,
				R.style.customDialog);
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View view = inflater.inflate(R.layout.conversation_operation_window,
				null);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false); // 点击Dialog外部区域不关闭Dialog

		TextView op_copy = (TextView) view.findViewById(R.id.tv_op_copy);
		op_copy.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {

				// This is android.content.ClipboardManager, added in API 11, hence the NewApi
				// suppression.
				ClipboardManager cm = (ClipboardManager) mContext
						.getSystemService(Context.CLIPBOARD_SERVICE);
				cm.setText(copyString);

				dialog.dismiss();
			}
		});

		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		dialog.getWindow().setAttributes(params);
		dialog.show();

	}

	/**
	 * 对方不为手机助手
	 */

	private void showNotReplayMessageDiagle() {

		// Confirms opting this conversation out of the clickable suffix. OK adds conversationId to
		// the cache manager's auto-reply list at most once and asks the host to refresh, so the
		// suffix redraws grey. Both buttons reset isClickAble so the span works again.
		final Dialog dialog = new Dialog(mContext,
				R.style.customDialog);
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View view = inflater.inflate(R.layout.dialog_delete_account, null);
		TextView title = (TextView) view.findViewById(R.id.tv_dialog_title);
		title.setText(R.string.friendly_reminder);
		TextView msg = (TextView) view.findViewById(R.id.tv_dialog_message);
		String s = mContext.getString(R.string.shielded_message);
		msg.setText(s);

		Button btnOk = (Button) view.findViewById(R.id.bt_dialog_positive);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 查看消息屏蔽表
				MTCacheManager mtCacheManager = TMManager.getInstance()
						.getMTCacheManager();
				ArrayList<String> autoReplayMessage = mtCacheManager
						.getAutoReplayMessage();
				if (!autoReplayMessage.contains(conversationId)) {
					autoReplayMessage.add(conversationId);
					if (mListner != null) {
						mListner.dataChanged();
					}
				}
				isClickAble = true;
				dialog.dismiss();
			}
		});
		Button btnCancel = (Button) view.findViewById(R.id.bt_dialog_negative);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isClickAble = true;
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false); // 点击Dialog外部区域不关闭Dialog
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// Fixes the dialog height at 160dp converted to pixels.
		params.height = Utils.dip2px(160);
		dialog.getWindow().setAttributes(params);
		dialog.show();
	}

	/**
	 * Set by addTextMessage and possibly null, so every use checks it first.
	 */
	private MessageViewListner mListner;

	/**
	 * Callbacks to the hosting screen: isRecord blocks picture clicks, showPicture receives a file
	 * path, and dataChanged follows an auto-reply opt-out.
	 */
	public interface MessageViewListner {
		boolean isRecord(); // 录音时不可以点击图片

		void showPicture(String localName); // 展示图片

		void dataChanged(); // 数据更新

	}

	class textOnLongClickListener implements OnLongClickListener {

		String msg;
		int msgType = -1;

		public textOnLongClickListener(String msg, int msgType) {
			this.msg = msg;
			this.msgType = msgType;
		}

		@Override
		public boolean onLongClick(View v) {
			// Only type 0 messages offer the copy dialog; returning false leaves the long press
			// unconsumed.
			if (msgType == 0) {

				showOperationMessageDiagle(msg);
			}
			return false;
		}
	}

	/**
	 * Unlike addTextMessage, this reuses any existing TextView and sets no listeners. The final
	 * color is white for flag 0 and black otherwise, replacing the black set when the view is
	 * created.
	 */
	public void addAirTextMessage(AirMessage message) {

		// 默认属性
		if (textMessage == null) {
			textMessage = new TextView(mContext);
			textMessage.setAutoLinkMask(Linkify.PHONE_NUMBERS
					| Linkify.EMAIL_ADDRESSES | Linkify.MAP_ADDRESSES
					| Linkify.WEB_URLS);
			textMessage.setTextSize(15);
			textMessage.setTextColor(Color.BLACK);
		}
		faceIconUtil = FaceIconUtil.getInstance(mContext);
		SpannableStringBuilder temp = faceIconUtil.replaceIcon(message,
				textMessage, this);

		if (message.getMessageFalg() == 0) {
			textMessage.setTextColor(Color.WHITE);
		} else {
			textMessage.setTextColor(Color.BLACK);
		}
		textMessage.setText(temp);
		if (indexOfChild(textMessage) == -1) {
			Log.d(TAG, "already add");
			addView(textMessage);
		}

	}

	/**
	 * 消息不为助手点击事件
	 * 
	 */
	private class NoLineClickSpan extends ClickableSpan {

		public NoLineClickSpan() {
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// Draws the span in the link color without an underline.
			ds.setColor(ds.linkColor);
			ds.setUnderlineText(false);
		}

		@Override
		public void onClick(View widget) {

			// isClickAble stays false until the dialog's OK or Cancel button or the next addTextMessage
			// resets it, so repeated taps cannot stack dialogs.
			if (isClickAble) {
				isClickAble = false;
				showNotReplayMessageDiagle();
			}

		}

	}
}
