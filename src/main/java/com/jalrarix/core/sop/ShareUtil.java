/*
 * Shows a bottom popup of share targets and sends the current Share bean to whichever target is
 * tapped, dismissing the popup afterwards. The class is used as one shared instance: the popup,
 * its views and the Tencent client are built on the first show and reused, while context is
 * replaced on every show or setActivity call. setShare must be called before a target is tapped,
 * because every click branch reads the share field. The Weixin targets run on a worker thread that
 * downloads a thumbnail and then hands off to WXEntryApp, reporting a missing app through the
 * handler. Weibo targets are reached with an explicit ACTION_SEND intent, Qzone through the
 * Tencent client on the main looper.
 */
package com.jalrarix.core.sop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.core.R;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.sop.bean.Share;
import com.jalrarix.core.sop.bean.ShareType;
import com.jalrarix.core.sop.message.SystemMessage;
import com.jalrarix.core.sop.weixin.WXEntryApp;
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

public class ShareUtil implements View.OnClickListener, PreferenceManager.OnActivityResultListener {
	private static final String TAG = "ShareUtil";

    public static final String TENCENT_WEIBO_PACKAGE_NAME = "com.tencent.WBlog";

    public static final String SINA_WEIBO_PACKAGE_NAME = "com.sina.weibo";

	public static Object syncObj = new Object();

	private Context context;
	private static ShareUtil shareUtil;
	/**
	 * Built on the first show and kept for the life of the process, so later show calls only
	 * re-display it; the view fields are assigned only during that first build.
	 */
	private static PopupWindow shareWindow;
	private View contentView;

	private Button cancelButton;
	private TextView sinaWeibo, weixin, system_sms, qqzone, tencentWeibo, copy_url, friendCircle;
	private static Tencent mTencent;
	/**
	 * Written by the Weixin worker thread just before it posts to handler, which reads it when the
	 * message is handled.
	 */
	private String toastText;



	/**
	 * Bound to the looper of the thread that constructs the instance, so weixinApi can show a
	 * toast from its worker thread; every message simply shows toastText.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
		}

	};

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ShareUtil getInstance() {
		if (shareUtil == null) {
			shareUtil = new ShareUtil();

		}
		return shareUtil;
	}

	/**
	 * Stores context for the click handlers and toasts, and creates the Tencent client only once,
	 * from the application context.
	 */
	public  void show(Context context, View viewTopShow) {
		this.context = context;
        if(mTencent == null)
        	mTencent = Tencent.createInstance(Constants.TENTCENT_ID, context.getApplicationContext());

		if (shareWindow == null) {
			contentView = LayoutInflater.from(context.getApplicationContext()).inflate(
					R.layout.sop_share_poplayout, null, false);
			shareWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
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

			int shadowHeight = (int) (((WindowManager) context.getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - context
					.getResources().getDimension(R.dimen.screen_width));
			cancelButton = (Button) contentView.findViewById(R.id.share_poplayout_cancel);
            // The cancel button's height scales with shadowHeight at 49 px per 388 px; for
            // example, a difference of 776 px gives 98 px.
            cancelButton.getLayoutParams().height = (int)((shadowHeight/388.0)*49);
			cancelButton.setOnClickListener(this);

			// Tapping the shadow area outside the panel closes the popup without sharing.
			contentView.findViewById(R.id.share_shadow).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					shareWindow.dismiss();
				}
			});
		}

		// Anchored to the bottom of viewTopShow's window with no offset, and skipped when the
		// popup is already visible.
		if (!shareWindow.isShowing())
			shareWindow.showAtLocation(viewTopShow, Gravity.BOTTOM, 0, 0);
	}

	// 缩小图片直到压缩后的缩略图不超过 32000 字节
	public byte[] getThumbData(Bitmap bitmap){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The first encoding is of the full-size bitmap; if it already fits, the loop never runs
        // and mBitmap stays null.
        byte[] thumbData = Util.bmpToByteArray(bitmap, false);
        Bitmap mBitmap = null;
        // Each pass divides both sides by 4, cutting pixels sixteenfold, always scaling from the
        // original bitmap; e.g. 1600x1200 becomes 400x300, then 100x75, until encoding fits in
        // 32000 bytes or a further pass would bring a side to zero.
        while (thumbData.length > 32000 && width / 4 > 0 && height / 4 > 0){
            width /= 4;
            height /= 4;
            mBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            thumbData = Util.bmpToByteArray(mBitmap, false);
        }

        // When the loop scaled the image, the scaled bitmap becomes the share's thumb and the
        // caller's bitmap is recycled, so the caller must not draw it afterwards; otherwise the
        // original is kept as the thumb.
        if (mBitmap != null && !mBitmap.isRecycled()) {
			share.setThumb(mBitmap);
            bitmap.recycle();
		}else{
			share.setThumb(bitmap);
			if (mBitmap != null)
				mBitmap.recycle();
		}
        return thumbData;
    }


	/**
	 * Dispatches on the clicked view's id; the popup is dismissed after every click, including the
	 * cancel button, which matches no branch.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.weixin) {
            // Runs off the main thread because initWeiXin opens a network stream for the
            // thumbnail.
            new Thread(){
                @Override
                public void run() {
                    share.setFriendCircle(false);
                    initWeiXin();
                    weixinApi();
                }
            }.start();
        }else if (v.getId() == R.id.sina_weibo) {
			// The text sent is systemMsg; thumbUrl only decides whether a local image is attached.
			shareToWeiBo(context, SINA_WEIBO_PACKAGE_NAME, share.getSystemMsg(), share.getThumbUrl());
		} else if (v.getId() == R.id.system_msg) {
			SystemMessage.sendMsg(context, share.getSystemMsg());
		} else if (v.getId() == R.id.friend_circle) {
            // Set before the thread starts, so the share object handed to WXEntryApp carries the
            // friend-circle flag.
            share.setFriendCircle(true);
            new Thread(){
                @Override
                public void run() {
                    initWeiXin();
                    weixinApi();
                }
            }.start();
		} else if (v.getId() == R.id.qqzone) {
			shareToQzone();
		}else if (v.getId() == R.id.tencent_weibo) {
			shareToWeiBo(context, TENCENT_WEIBO_PACKAGE_NAME, share.getSystemMsg(), share.getThumbUrl());
		}else if (v.getId() == R.id.copy_url) {
			copyUrlToClipboard(context, share.getWebpageUrl());
		}
		shareWindow.dismiss();
	}

	public void shareToQzone(){
		final Bundle params = new Bundle();
		Uri uri = null;
		ArrayList<String> arrayList = new ArrayList<String>();
		// If there is no usable thumb, the app logo resource is decoded instead, and the thumb is
		// inserted into the media store; any failure is logged and leaves uri null.
		try {
			Bitmap bitmap = null;
			if(share.getThumb() == null || share.getThumb().isRecycled()){
				bitmap = BitmapFactory.decodeResource(context.getResources(), share.getAPP_LOGO());
				share.setThumb(bitmap);
			}
			uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), share.getThumb(), null, null));
		}catch (Exception e) {
			CorePreferences.ERROR(e);
		}
		// The image URL is chosen in order: thumbUrl, then urlImage, otherwise the fixed default
		// image URL.
		if(!TextUtils.isEmpty(share.getThumbUrl())){
			arrayList.add(share.getThumbUrl());
		}else if(!TextUtils.isEmpty(share.getUrlImage())){
			arrayList.add(share.getUrlImage());
		}else if(uri != null && !TextUtils.isEmpty(uri.toString())){
			arrayList.add("http://app.share-host.example/images/ic_share.png");
		}else{
			arrayList.add("http://app.share-host.example/images/ic_share.png");
		}
		params.putInt("req_type", 1);
		// The title falls back to a fixed default text when the share has none.
		params.putString("title", !TextUtils.isEmpty(share.getTitle())?share.getTitle():"好房分享");//标题
		params.putString("summary", share.getDescription());// 摘要
		params.putString("targetUrl", share.getWebpageUrl());// 内容地址
		params.putStringArrayList("imageUrl",arrayList);
		// Posted to the main looper so the Tencent call runs on the UI thread; context must be an
		// Activity here, or the cast throws.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if(mTencent != null)
				 mTencent.shareToQzone((Activity) context, params, new BaseUiListener());
			}
		});
	}

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }
    }

	private boolean validateTencentWeibo() {
		return true;
	}

	private void initWeiXin(){
        WXWebpageObject object =new  WXWebpageObject();
        object.webpageUrl=share.getWebpageUrl();
        share.setMediaObject(object);
        share.setShareType(ShareType.WEBPAGE);
        // The thumbnail comes from thumbUrl or, when that is empty, from the default image URL; on
        // a URL or read failure the error is only printed and the share keeps its earlier
        // thumbData.
        try {
            if(!StringUtils.isEmpty(share.getThumbUrl())){
                byte[] thumbData = Util.compressInputStreamToByte(new URL(share.getThumbUrl()).openStream(),20);
                share.setThumbData(thumbData);
            }else{
                byte[] thumbData = Util.compressInputStreamToByte(new URL("http://app.share-host.example/images/ic_share.png").openStream(),20);
                share.setThumbData(thumbData);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
	}

    public void weixinApi(){
        // If Weixin is missing, it sets toastText and posts to handler so the toast appears on the
        // handler's thread; otherwise it passes the share and api to a new WXEntryApp, and no
        // reference to that object is kept.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WEIXIN_APP_ID);
        if(!api.isWXAppInstalled()){
            toastText =context.getString(R.string.not_install_weixin);
            handler.sendMessage(handler.obtainMessage());
            return ;
        }
        WXEntryApp wxEntryApp = new WXEntryApp(context,share,api) ;
    }

	private synchronized void tencentWeiboApi(){
	}

	/**
	 * Must be called before any click, since every branch of onClick dereferences share.
	 */
	public void setShare(Share share) {
		this.share = share;
	}

	private Share share;

	/**
	 * Lists the activities that accept an image ACTION_SEND; shareToWeiBo searches this list for
	 * the target package.
	 */
	public static List<ResolveInfo> getShareList(Context context){
		Intent intent = new Intent(Intent.ACTION_SEND, null);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType("image/*");
		return context.getPackageManager().queryIntentActivities(intent, 0);
	}
	/**
	 * Returns false, without launching anything, when no activity accepts the intent or the
	 * requested package is not among them; the latter case also shows a toast.
	 */
	public boolean shareToWeiBo(Context context, String packageName, String msg, String thumbUrl) {
		List<ResolveInfo> resolveInfos = getShareList(context);
        if(resolveInfos==null || resolveInfos.size()==0){
        	return false;
        }
		boolean hasInstall =false;
		ResolveInfo resolveInfoFound = null;
		// The first activity from the requested package is used.
		for (ResolveInfo resolveInfo : resolveInfos) {
			if(packageName.equals(resolveInfo.activityInfo.packageName)){
				hasInstall = true;
				resolveInfoFound = resolveInfo;
				break;
			}
		}
		if(hasInstall==false){
			Toast.makeText(context, "您还没有安装该应用哦，请先下载安装后再分享", Toast.LENGTH_SHORT).show();
			return false;
		}
		
		Intent intent = new Intent(Intent.ACTION_SEND);
		// An image is attached only when thumbUrl is empty: the thumb, or the app logo, goes
		// through the media store; with a thumbUrl, only text is sent.
		if(TextUtils.isEmpty(thumbUrl)){
			Uri uri = null;
			try {
				Bitmap bitmap = null;
				if(share.getThumb() == null || share.getThumb().isRecycled()){
					bitmap = BitmapFactory.decodeResource(this.context.getResources(), share.getAPP_LOGO());
					share.setThumb(bitmap);
				}
				uri = Uri.parse(MediaStore.Images.Media.insertImage(this.context.getContentResolver(), share.getThumb(), null, null));
			}catch (Exception e) {
				CorePreferences.ERROR(e);
			}
			if(uri!=null)
				intent.putExtra(Intent.EXTRA_STREAM,uri);
		}
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TEXT, msg);
		// The message is also placed in the sms_body extra alongside EXTRA_TEXT.
		intent.putExtra("sms_body", msg);
		// An explicit component sends the intent straight to the found activity, with no chooser.
		intent.setClassName(
				resolveInfoFound.activityInfo.packageName,
				resolveInfoFound.activityInfo.name);
		// Needed because the passed context may not be an Activity, and starting an activity from
		// such a context requires a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}
	

	/**
	 * 复制链接到剪贴板
	 *
	 * @param msg
	 */
	private void copyUrlToClipboard(Context context, String msg) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(msg);
		Toast.makeText(context, "复制链接成功。", Toast.LENGTH_SHORT).show();

	}

	/**
	 * Replaces the context used by clicks, toasts and the Qzone Activity cast without showing the
	 * popup.
	 */
	public void setActivity(Context context) {
		this.context = context;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns false, so the result is reported as not handled here.
		return false;
	}

}
