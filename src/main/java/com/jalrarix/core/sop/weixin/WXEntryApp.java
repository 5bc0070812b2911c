/*
 * Builds a WeChat message from a Share and sends it to either a chat session or the timeline. The
 * three-argument constructor routes the activity's intent to this handler, then registers and
 * sends at once. sendReq relies on the api and share set there; the no-argument constructor sets
 * neither.
 */
package com.jalrarix.core.sop.weixin;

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

public class WXEntryApp implements IWXAPIEventHandler {
    private Context mContext;
    private IWXAPI api;
    private Share share;

    public WXEntryApp(Context context, Share share, IWXAPI api) {
        mContext = context;
        this.api = api;
        this.share = share;
        // The context must be an Activity, because its intent is handed to the API with this
        // object as the event handler.
        api.handleIntent(((Activity) mContext).getIntent(), this);
        this.sendReq();
    }

    public WXEntryApp() {
    }

    /**
     * 注册到微信成功后发送分享请求
     **/
    public void sendReq() {
        // Sending happens only when registration returns true; if it returns false, nothing is
        // sent and no response follows.
        boolean bol = api.registerApp("YOUR_WEIXIN_APP_ID");
        if (bol)
            sendMultiData();
    }

    /**
     * 分享多媒体数据
     **/
    private void sendMultiData() {
        WXMediaMessage msg = new WXMediaMessage();
        // Text shares carry the description as the text body. Other types reuse the Share's media
        // object as it is.
        if (share.getShareType() == ShareType.TXT) {
            WXTextObject textObj = new WXTextObject();
            textObj.text = share.getDescription();
            msg.mediaObject = textObj;
        } else {
            if (share.getMediaObject() != null) {
                msg.mediaObject = share.getMediaObject();
            }
        }
        msg.title = share.getTitle();
        msg.description = share.getDescription();
        final int what = share.getHouse_Share_Type();
        if (share.isFriendCircle()) {
            msg.title = share.getTitle() + " " + share.getDescription();
            // Timeline title rules, with title "A" and description "B": house gives title "B" and
            // an empty description, news gives "A" and an empty one, any other value gives "A B"
            // and "B".
            switch (what) {
                case Share.SHARE_TYPE_HOUSE:
                    msg.title = share.getDescription();
                    msg.description = "";
                    break;
                case Share.SHARE_TYPE_NEWS:
                    msg.title = share.getTitle();
                    msg.description = "";
                    break;
                default:
                    msg.title = share.getTitle() + " " + share.getDescription();
                    msg.description = share.getDescription();
                    break;
            }
        }
        // Prepared bytes win. Otherwise the bitmap is compressed, but only while it is not
        // recycled, since clearData recycles it and keeps the reference.
        if (share.getThumbData() != null) {
            msg.thumbData = share.getThumbData();
        } else if (share.getThumb() != null && !share.getThumb().isRecycled()) {
            msg.thumbData = Util.compressImage(share.getThumb(), 32);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // getShareType must not be null here, because its toString result seeds the transaction
        // id.
        req.transaction = buildTransaction(share.getShareType().toString());
        req.message = msg;
        req.scene = share.isFriendCircle() ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("tag", "WXEntryApp" + baseResp);
        // Reports each response as a toast, so mContext must be set, which only the three-argument
        // constructor does.
        Toast.makeText(mContext, this.getClass() + "onResp" + baseResp, Toast.LENGTH_SHORT).show();
    }

    private String buildTransaction(final String type) {
        // The type name followed by the current milliseconds, so repeated shares of one type still
        // get distinct ids; a null type yields just the milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
