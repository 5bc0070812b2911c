/*
 * Builds and sends one WeChat share message from a Share as soon as it is constructed: the
 * constructor passes the Activity's intent to the API, then registers the app ID and sends only if
 * that succeeds. Message kind, title, description and thumbnail come from the Share, and its
 * friend-circle flag picks Moments or a chat. Responses delivered to onResp are logged and
 * toasted.
 */
package com.jalrarix.rent.help.share;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.jalrarix.core.sop.Util;
import com.jalrarix.core.sop.bean.Share;
import com.jalrarix.core.sop.bean.ShareType;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

public class WeChatEntryApp implements IWXAPIEventHandler {
	private Context mContext;
	private IWXAPI api;
	private Share share;
	public WeChatEntryApp(Context mContext,Share share, IWXAPI api) {
		super();
		this.mContext = mContext;
		this.api = api;
		this.share = share;
		// Casts mContext to Activity, so any other context throws ClassCastException here.
		api.handleIntent( ((Activity)mContext).getIntent(), this);
		sendReq();
	}
	
	public WeChatEntryApp() {
	}

	public void sendReq() {
		if (api.registerApp("YOUR_WECHAT_APP_ID")) {
			sendMultiData();
		}
	}
	private void sendMultiData(){//分享多属性数据
		WXMediaMessage msg = new WXMediaMessage();
		// TXT shares wrap the description as text; otherwise an existing media object is reused,
		// and with none mediaObject stays unset.
		if(share.getShareType()==ShareType.TXT){
			WXTextObject textObj = new WXTextObject();
			textObj.text = share.getDescription();
			msg.mediaObject = textObj;
		}else if(share.getMediaObject()!=null){
			msg.mediaObject = share.getMediaObject();	
		}
		
		msg.title = share.getTitle();
		msg.description = share.getDescription();
		if(share.isFriendCircle()){
			msg.title = share.getTitle()+" "+share.getDescription();
			// For Moments, 0x1111 keeps only the description as title and 0x2222 only the title,
			// both clearing the description; other values join title and description with a space.
			switch (share.getHouse_Share_Type()) {
			case 0x1111:
				msg.title = share.getDescription();
				msg.description ="";
				break;
			case 0x2222:	
				msg.title = share.getTitle();
				msg.description ="";
				break;	
			default:
				msg.title = share.getTitle()+" "+share.getDescription();
				msg.description = share.getDescription();
				break;
			}
		}
		// Prebuilt thumbData wins; otherwise a live thumb bitmap is compressed.
		if(share.getThumbData()!=null){
			msg.thumbData = share.getThumbData();
		}else{
			if(share.getThumb()!=null&&!share.getThumb().isRecycled()){
				msg.thumbData = Util
						.compressImage(share.getThumb(), 32); // 设置缩略图
				//Bitmap.compress方法（压缩方法）：若是PNG，则在压缩的时候会忽略对Quality这个属性的设置。
			}
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction(share.getShareType().toString());

		req.message = msg;
	
		req.scene = share.isFriendCircle()?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}

	@Override
	public void onReq(BaseReq req) {		
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("tag","WeChatEntryApp"+resp);
		Toast.makeText(mContext, getClass()+"onResp"+resp, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Appending the current milliseconds gives requests of one type made at different times
	 * distinct transaction IDs.
	 */
	private String buildTransaction(final String type) { // 根据type 创建唯一标识
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}
}
