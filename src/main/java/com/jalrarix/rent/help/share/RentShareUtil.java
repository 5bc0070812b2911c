/*
 * Shows a share sheet anchored at the bottom and routes each tapped target for the Share given to
 * setShare: WeChat chat or Moments on a worker thread that fetches a thumbnail and hands off to
 * WeChatEntryApp, QQ Zone through the Tencent SDK on the main looper, a Weibo client through an
 * ACTION_SEND intent, SMS, or the clipboard. One instance from getInstance plus a static Tencent
 * object and PopupWindow persist across calls, so the popup and its views are built only on first
 * show. setShare must run before any tap, and the QQ Zone and WeChat paths use context as an
 * Activity.
 */
package com.jalrarix.rent.help.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.sop.Util;
import com.jalrarix.core.sop.bean.Share;
import com.jalrarix.core.sop.bean.ShareType;
import com.jalrarix.core.sop.message.SystemMessage;
import com.jalrarix.rent.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RentShareUtil implements View.OnClickListener,PreferenceManager.OnActivityResultListener {
	public static Object syncObj = new Object();
	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static RentShareUtil shareUtil;
	private Button cancelButton;
	private TextView sinaWeibo;
	private TextView tencentWeibo;
	private TextView system_sms;
	private TextView weixin;
	private TextView qqzone;
	private TextView copy_url;
	private TextView friendCircle;
	private static final String TAG = "ShareUtil";
	private static Tencent mTencent;
	/**
	 * Static, so the window, its content view and the listeners wired on first show outlive any
	 * one show call.
	 */
	private static PopupWindow shareWindow;
	private Context context;
	private Share share;
	private View contentView;
	/**
	 * Written by weixinApi on the worker thread and read by handler when the toast is shown.
	 */
	private String toastText;

	public static final String SINA_WEIBO_PACKAGE_NAME = "com.sina.weibo";
	public static final String TENCENT_WEIBO_PACKAGE_NAME = "com.tencent.WBlog";

	public static RentShareUtil getInstance() {
		if (shareUtil == null) {
			shareUtil = new RentShareUtil();
		}
		return shareUtil;
	}

	public void show(Context context, View view) {
		this.context = context;
		// Created once against the application context and reused by every later QQ Zone share.
		if(mTencent==null){
			mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
					context.getApplicationContext());
		}
		// Inflation and listener wiring happen only on first use; later calls reshow the same
		// window even when a different context or anchor is passed.
		if (shareWindow == null) {
			contentView = LayoutInflater.from(context.getApplicationContext())
					.inflate(R.layout.sop_share_poplayout, null, false);
			shareWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			shareWindow.setFocusable(true);
			shareWindow.setTouchable(true);
			shareWindow.setBackgroundDrawable(context.getApplicationContext()
					.getResources().getDrawable(android.R.color.transparent));
			shareWindow.setOutsideTouchable(false);
			sinaWeibo = (TextView) contentView.findViewById(R.id.sina_weibo);
			sinaWeibo.setOnClickListener(this);
			weixin = (TextView) contentView.findViewById(R.id.weixin);
			weixin.setOnClickListener(this);
			friendCircle = (TextView) contentView.findViewById(R.id.friend_circle);
			friendCircle.setOnClickListener(this);
			system_sms = (TextView) contentView.findViewById(R.id.system_msg);
			system_sms.setOnClickListener(this);
			qqzone = (TextView) contentView.findViewById(R.id.qqzone);
			qqzone.setOnClickListener(this);
			tencentWeibo = (TextView) contentView.findViewById(R.id.tencent_weibo);
			tencentWeibo.setOnClickListener(this);
			copy_url = (TextView) contentView.findViewById(R.id.copy_url);
			copy_url.setOnClickListener(this);

			WindowManager manager = (WindowManager) context.getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE);
			int lineWidth =(int) (manager.getDefaultDisplay().getWidth()-context.getResources().getDimension(R.dimen.screen_width));
			cancelButton = (Button) contentView.findViewById(R.id.share_poplayout_cancel);
			// Keeps the cancel button at a 388:49 ratio to lineWidth, e.g. a lineWidth of 1040
			// gives 1040/388*49 = 131.3, truncated to 131 pixels.
			cancelButton.getLayoutParams().height =(int)((double)lineWidth/(double)388*49);
			cancelButton.setOnClickListener(this);
			contentView.findViewById(R.id.share_shadow).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					shareWindow.dismiss();
				}
			});
		}

		// Skips showAtLocation while the window is already open.
		if (!shareWindow.isShowing())
			shareWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Encodes bmp and, while the bytes exceed 32000, quarters both sides relative to the original
	 * and rescales from bmp again, e.g. 1600x1200 becomes 400x300, then 100x75. The kept bitmap
	 * becomes share's thumb; requires share to be set.
	 */
	public byte[] getThumbData(Bitmap bmp) {
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		byte[] result = Util.bmpToByteArray(bmp, false);
		Bitmap newBitmap = null;
		while (result.length > 32000) {
			width = width / 4;
			height = height / 4;
			newBitmap = Bitmap.createScaledBitmap(bmp, width, height, true);
			result = Util.bmpToByteArray(newBitmap, false);
		}
		// After any scaling the last scaled copy becomes the thumb and bmp is recycled, so callers
		// must not reuse bmp.
		if (newBitmap != null && !newBitmap.isRecycled()) {
			share.setThumb(newBitmap);
			bmp.recycle();
		} else {
			share.setThumb(bmp);
			if (newBitmap != null) {
				newBitmap.recycle();
			}
		}

		return result;
	}

	/**
	 * The WeChat paths run on a new thread because initWeiXin opens a network stream; every tap,
	 * cancel included, ends by dismissing the window.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.weixin) {// WeiXin
			new Thread() {
				public void run() {
					// WeChatEntryApp reads this flag to pick chat or Moments, so it must be set
					// before weixinApi runs.
					share.setFriendCircle(false);
					initWeiXin();
					weixinApi();
				};
			}.start();
		} else if (v.getId() == R.id.sina_weibo) {// Sina
			shareToWeiBo(context, SINA_WEIBO_PACKAGE_NAME, share.getSystemMsg(), share.getThumbUrl());
		} else if (v.getId() == R.id.system_msg) {// SMS
			SystemMessage.sendMsg(context, share.getSystemMsg());
		} else if (v.getId() == R.id.friend_circle) {// friend_circle
			share.setFriendCircle(true);
			new Thread() {
				public void run() {
					initWeiXin();
					weixinApi();
				};
			}.start();
		} else if (v.getId() == R.id.qqzone) {// qqzone
			shareToQzone();
		} else if (v.getId() == R.id.tencent_weibo) {// Tencent
			shareToWeiBo(context, TENCENT_WEIBO_PACKAGE_NAME, share.getSystemMsg(), share.getThumbUrl());
		} else if(v.getId() == R.id.copy_url){	
			copyUrlToClipboard(context, share.getWebpageUrl());
		}
		shareWindow.dismiss();
	}
	private class BaseUiListener implements IUiListener {
		
		@Override
		public void onComplete(Object response) {
		}

		@Override
		public void onCancel() {
		}

		@Override
		public void onError(UiError e) {
		}

	}
	public void shareToQzone(){
		Bundle params = new Bundle();
		ArrayList<String> list = new ArrayList<String>();
		Uri uri = null;
		try{
			// Falls back to the APP_LOGO resource when no live thumb exists, then saves it into
			// MediaStore images; any failure is logged and leaves uri null.
			if(share.getThumb()==null||share.getThumb().isRecycled()){
				Bitmap bmp = BitmapFactory.decodeResource(
						context.getResources(), share.getAPP_LOGO());
				share.setThumb(bmp);
			}
			String url =MediaStore.Images.Media.insertImage(
					context.getContentResolver(), share.getThumb(), null, null);
			uri = Uri.parse(url);
		}catch(Exception e){
			CorePreferences.ERROR(e);
		}
		// Uses thumbUrl, else urlImage, else the fixed share icon address whether or not the
		// MediaStore insert produced a uri.
		if (!TextUtils.isEmpty(share.getThumbUrl())) {
			list.add(share.getThumbUrl());
		} else if (!TextUtils.isEmpty(share.getUrlImage())) {
			list.add(share.getUrlImage());
		}else if (uri != null && !TextUtils.isEmpty(uri.toString())) {
			list.add("http://share.example/images/ic_share.png");
		} else {
			list.add("http://share.example/images/ic_share.png");
		}
		params.putInt("req_type", 1);
		params.putString("title", TextUtils
				.isEmpty(share.getTitle()) ? "房源分享" : share.getTitle());
		params.putString("summary",
				share.getDescription());
		params.putString("targetUrl",
				share.getWebpageUrl());
		params.putStringArrayList("imageUrl", list);
		// The SDK call is posted to the main looper and receives context cast to Activity.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mTencent != null)
					mTencent.shareToQzone((Activity)context, params, new BaseUiListener());
			}
		});
	}

	/**
	 * Turns the Share into a WEBPAGE share of its webpage URL and downloads thumbData from
	 * thumbUrl, or from the fixed icon address when thumbUrl is empty. On a bad URL or I/O error
	 * the trace is printed and thumbData keeps its old value.
	 */
	private void initWeiXin() {// 初始化微信数据
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = share.getWebpageUrl();
		share.setMediaObject(webpage);
		share.setShareType(ShareType.WEBPAGE);
		try {
			if(!StringUtils.isEmpty(share.getThumbUrl())){
				byte[] thumbData = Util.compressInputStreamToByte(new URL(share.getThumbUrl()).openStream(), 20);
				share.setThumbData(thumbData);
			}else{
				byte[] thumbData = Util.compressInputStreamToByte(new URL("http://share.example/images/ic_share.png").openStream(), 20);
				share.setThumbData(thumbData);
			}
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * On a missing WeChat app the toast goes through handler, since this runs on the worker
	 * thread; otherwise constructing WeChatEntryApp sends the request at once.
	 */
	public void weixinApi() {
		IWXAPI api = WXAPIFactory.createWXAPI(context,
				"YOUR_WECHAT_APP_ID");
		if (!api.isWXAppInstalled()) {
			toastText = context.getString(R.string.not_install_weixin);
			handler.sendMessage(handler.obtainMessage());
			return;
		}
		new WeChatEntryApp(context, share, api);
	}
	/**
	 * The no-argument Handler binds to the looper of the thread that builds this singleton, so the
	 * toast is shown there.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();

		}
	};
	private synchronized void tencentWeiboApi() {
		
	}

	/**
	 * Every share path reads and mutates this object, replacing its thumb, media object and share
	 * type.
	 */
	public void setShare(Share share) {
		this.share = share;
	}
	
	/**
	 * 获得分享列表
	 */
	public static List<ResolveInfo> getShareList(Context context) {
		// Lists activities accepting ACTION_SEND with an image type; shareToWeiBo searches it by
		// package.
		Intent intent = new Intent(Intent.ACTION_SEND, null);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType("image/*");
		PackageManager pm = context.getPackageManager();
		return pm.queryIntentActivities(intent, 0);
	}
	
	/**
	 * Returns false without launching when no image ACTION_SEND handler exists or none belongs to
	 * packageName, which also shows a toast. Otherwise it starts the first matching activity
	 * explicitly with the text as EXTRA_TEXT and sms_body.
	 */
	public boolean shareToWeiBo(Context context,String packageName,String controlText,final String controlFilePath){
		List<ResolveInfo> listInfos = getShareList(context);
		if(listInfos == null || listInfos.size() == 0){
			return false;
		}
		boolean flag = false;
		ResolveInfo keResInfo = null;
		for (final ResolveInfo info : listInfos) {
			if (packageName.equals(info.activityInfo.packageName)){
				keResInfo  = info;
				flag = true;
				break;
			}
		}
		if(!flag){
			Toast.makeText(context, "您还没有安装该应用哦，请先下载安装后再分享", Toast.LENGTH_SHORT).show();
			return false;
		}
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		// A thumbnail address is not a readable stream, so the local thumb (or the logo) is
		// attached either way.
		Uri uri=null;
		try{
			if(share.getThumb()==null||share.getThumb().isRecycled()){
				Bitmap bmp = BitmapFactory.decodeResource(
						this.context.getResources(), share.getAPP_LOGO());
				share.setThumb(bmp);
			}
			String url =MediaStore.Images.Media.insertImage(
					this.context.getContentResolver(),share.getThumb(), null, null);
			uri = Uri.parse(url);
		}catch(Exception e){
			CorePreferences.ERROR(e);
		}
		if (uri != null) {
			intent.putExtra(Intent.EXTRA_STREAM,uri);
		}
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TEXT, controlText);
		intent.putExtra("sms_body", controlText);
		intent.setClassName(keResInfo.activityInfo.packageName, keResInfo.activityInfo.name);
		// NEW_TASK lets startActivity succeed when the passed context is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}
	
	@SuppressWarnings("deprecation")
	private void copyUrlToClipboard(Context context,String url) {
		// The cast works because the clipboard service object is a subclass of the android.text
		// ClipboardManager.
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(url);
		Toast.makeText(context, "复制链接成功。", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Replaces context without touching the window; the QQ Zone and WeChat paths need an Activity
	 * here.
	 */
	public void setActivity(Context context) {
		this.context = context;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	private boolean validateTencentWeibo() {
		return true;
	}

}
