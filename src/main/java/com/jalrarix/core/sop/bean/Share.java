/*
 * Holds the content of one outgoing share (texts, links, thumbnail bytes and bitmaps, target
 * flags) in one lazily created instance that callers fill through setters and that the WeChat
 * sender reads when building its request. clearData resets most content between shares and
 * recycles the two bitmaps but keeps their references, so readers must check isRecycled before
 * using them, as the sender does. app, APPLOGO, webpageUrl, weiboMsg, width, height, shareType and
 * activityResultListener survive clearData and carry over to the next share unless set again.
 * House_Share_Type picks the timeline title layout: one of the two constants, or 0 for the default
 * layout.
 */
package com.jalrarix.core.sop.bean;

import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.jalrarix.core.R;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.util.Arrays;

public class Share {
    //设置获取结果id
    public static final int RESULT_ID = 10;
    private String app;
    /**
     * Drawable resource id for the share icon; it starts as the bundled share icon and changes
     * only through setAPP_LOGO, never through clearData.
     */
    private int APPLOGO = R.drawable.ic_share;
    private String title;//分享标题
    private String description;//分享描述
    private byte[] mediaObjects;
    private String urlImage;//分享小图标
    private String urlContent;//分享大图标
    private String webpageUrl;//分享链接地址
    private String thumbUrl; //分享缩略图url
    private String contextId;// 分享页的相关唯一id，作为日志标志
    private String pageFrom;//分享来源页的页面名
    /**
     * Ready-made thumbnail bytes; when non-null the sender uses them as they are and ignores the
     * thumb bitmap.
     */
    private byte[] thumbData;
    /**
     * True sends the share to the WeChat timeline scene instead of a chat session, and also
     * switches on the timeline title rules keyed by House_Share_Type.
     */
    private boolean isFriendCircle;
    private String extInfo;
    /**
     * Payload for non-text shares; when it is null the sender sends the message without a media
     * object.
     */
    private WXMediaMessage.IMediaObject mediaObject;
    private Bitmap thumb;
    private Bitmap originalBitmap;
    private PreferenceManager.OnActivityResultListener activityResultListener;
    private ShareType shareType;
    private String systemMsg;//系统分享文字信息
    private String weiboMsg;//微博分享文字信息
    private int width;//微信图片宽度
    private int height;//微信图片高度
    /**
     * The single instance returned by getInstance, created on first call and reused afterwards, so
     * every caller reads and writes the same fields.
     */
    private static Share share;
    /**
     * 0 after clearData, which matches neither constant, so the sender falls back to the default
     * timeline layout.
     */
    private int House_Share_Type;//用户判断朋友圈分享从哪个模块来的
    //朋友圈租房分享内容
    public static final int SHARE_TYPE_HOUSE = 4369;
    //朋友圈头条分享内容
    public static final int SHARE_TYPE_NEWS = 8738;

    public static Share getInstance() {
        if (share == null) {
            share = new Share();
        }
        return share;
    }

    public int getHouse_Share_Type() {
        return House_Share_Type;
    }

    public void setHouse_Share_Type(int house_Share_Type) {
        House_Share_Type = house_Share_Type;
    }

    /**
     * The bitmaps are recycled before anything else but their references are kept, so getThumb can
     * still return a recycled bitmap afterwards; flags reset to false and 0, and reference fields
     * to null.
     */
    public void clearData() {
        if (thumb != null)
            thumb.recycle();
        if (originalBitmap != null)
            originalBitmap.recycle();
        title = null;
        description = null;
        mediaObjects = null;
        urlImage = null;
        urlContent = null;
        isFriendCircle = false;
        extInfo = null;
        mediaObject = null;
        systemMsg = null;
        thumbUrl = null;
        thumbData = null;
        contextId = null;
        pageFrom = null;
        House_Share_Type = 0;//清空类型
    }

    public int getAPP_LOGO() {
        return APPLOGO;
    }

    public void setAPP_LOGO(int APP_LOGO) {
        APPLOGO = APP_LOGO;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public byte[] getMediaObjects() {
        return mediaObjects;
    }

    public void setMediaObjects(byte[] mediaObjects) {
        this.mediaObjects = mediaObjects;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String getUrlContent() {
        return urlContent;
    }

    public void setUrlContent(String urlContent) {
        this.urlContent = urlContent;
    }

    public boolean isFriendCircle() {
        return isFriendCircle;
    }

    public void setFriendCircle(boolean friendCircle) {
        isFriendCircle = friendCircle;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public Bitmap getThumb() {
        return thumb;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }

    public WXMediaMessage.IMediaObject getMediaObject() {
        return mediaObject;
    }

    public void setMediaObject(WXMediaMessage.IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public PreferenceManager.OnActivityResultListener getActivityResultListener() {
        return activityResultListener;
    }

    public void setActivityResultListener(PreferenceManager.OnActivityResultListener activityResultListener) {
        this.activityResultListener = activityResultListener;
    }

    public String getSystemMsg() {
        return systemMsg;
    }

    public void setSystemMsg(String shareMessage) {
        this.systemMsg = shareMessage;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public byte[] getThumbData() {
        return thumbData;
    }

    public void setThumbData(byte[] thumbData) {
        this.thumbData = thumbData;
    }

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public String getPageFrom() {
        return pageFrom;
    }

    public void setPageFrom(String pageFrom) {
        this.pageFrom = pageFrom;
    }

    public String getWeiboMsg() {
        return weiboMsg;
    }

    public void setWeiboMsg(String weiboMsg) {
        this.weiboMsg = weiboMsg;
    }

    @Override
    public String toString() {
        // Arrays.toString prints every byte of mediaObjects and thumbData, so the text grows with
        // the size of the thumbnail.
        return "Share{" +
                "app='" + app + '\'' +
                ", APPLOGO=" + APPLOGO +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", mediaObjects=" + Arrays.toString(mediaObjects) +
                ", urlImage='" + urlImage + '\'' +
                ", urlContent='" + urlContent + '\'' +
                ", webpageUrl='" + webpageUrl + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", contextId='" + contextId + '\'' +
                ", pageFrom='" + pageFrom + '\'' +
                ", thumbData=" + Arrays.toString(thumbData) +
                ", isFriendCircle=" + isFriendCircle +
                ", extInfo='" + extInfo + '\'' +
                ", mediaObject=" + mediaObject +
                ", thumb=" + thumb +
                ", originalBitmap=" + originalBitmap +
                ", activityResultListener=" + activityResultListener +
                ", shareType=" + shareType +
                ", systemMsg='" + systemMsg + '\'' +
                ", weiboMsg='" + weiboMsg + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
