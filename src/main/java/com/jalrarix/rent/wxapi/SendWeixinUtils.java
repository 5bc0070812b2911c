/*
 * Shares web pages, images and mini-program cards to WeChat, and can also open a mini-program or
 * the WeChat app. Each entry point builds its own IWXAPI from Params.weixinAppID and checks that
 * WeChat is installed. It then wraps the content in a WXMediaMessage with a JPEG thumbnail and
 * sends a SendMessageToWX.Req tagged by buildTransaction. An image comes from a local file path,
 * from a URL read synchronously on the calling thread, or from the drawable layer_share_icon as
 * the fallback. The page and image shares also compare the supported API level against a fixed
 * threshold and report a missing or too-old WeChat by toast.
 */
package com.jalrarix.rent.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.utils.OtherUtils;
import com.jalrarix.rent.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;

/**
 * 分享到微信工具类
 */
public class SendWeixinUtils {

    /**
     * Shorthand for the full overload with isLocalFile false, so a non-empty imgurl is always
     * downloaded as a URL.
     */
    public static boolean sendWeixin(Context context, String content, String url, String title, String imgurl, boolean isSession) {
        return sendWeixin(context, content, url, title, imgurl, isSession, false);
    }

    /**
     * 分享至微信
     *
     * @param content 描述
     * @param url 链接地址
     * @param title 标题
     * @param imgUrl 图片链接
     * @param isSession 是否发送朋友圈
     * @param isLocalFile imgUrl是否为手机本地文件地址
     */
    public static boolean sendWeixin(Context context, String content, String url, String title, String imgUrl, boolean isSession, boolean isLocalFile) {
        // 判断是否需要将接口token去掉
        if (Uri.parse(url).getBooleanQueryParameter("notoken", false)) {
            // Rebuilds the address from scheme, authority and path, then adds back every query
            // parameter except token, and the fragment. The notoken parameter itself is kept.
            String tmpUrl = Uri.parse(url).getScheme() + "://" + Uri.parse(url).getEncodedAuthority() + Uri.parse(url).getEncodedPath() + "?";
            Set<String> querySet = Uri.parse(url).getQueryParameterNames();
            Iterator<String> querySetIterator = querySet.iterator();
            while (querySetIterator.hasNext()) {
                String name = querySetIterator.next();
                if (!name.equals("token")) {
                    // getQueryParameter returns only the first value of a name, so a name repeated
                    // in the query comes out once, with its first value; names and values are
                    // decoded and then re-encoded with Uri.encode.
                    tmpUrl += Uri.encode(name) + "=" + Uri.encode(Uri.parse(url).getQueryParameter(name)) + "&";
                }
            }
            // notoken is always kept, so at least one pair is appended and the string ends in '&';
            // that '&' is dropped and the fragment is added back. Example: a query of
            // a=1&token=x&notoken=true with fragment f becomes a=1&notoken=true with #f kept.
            if (tmpUrl.lastIndexOf("&") == tmpUrl.length() - 1) {
                url = tmpUrl.substring(0, tmpUrl.length() - 1) + (Uri.parse(url).getEncodedFragment() != null ? "#" + Uri.parse(url).getEncodedFragment() : "");
            }
        }

        // Set only after sendReq, so false means nothing reached WeChat, including the case where
        // WeChat was only opened.
        boolean isShared = false;

        try {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, Params.weixinAppID);
            int wxSdkVersion = wxApi.getWXAppSupportAPI();
            if (wxApi.isWXAppInstalled()) {
                // A supported level of 0 only opens WeChat; nothing is sent and the method returns
                // false.
                if (wxSdkVersion == 0) {
                    wxApi.openWXApp();
                } else {
                    // Levels below this fixed threshold get the version toast and return false.
                    if (wxSdkVersion >= 0x21020001) {
                        wxApi.registerApp(Params.weixinAppID);
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = content;
                        if (TextUtils.isEmpty(imgUrl)) {
                            // With no image URL, the bundled share icon is compressed at its own
                            // size and used as the thumbnail.
                            msg.thumbData = Bitmap2Bytes(OtherUtils.getBitmap(context, R.drawable.layer_share_icon));
                        } else {
                            Bitmap thumb;
                            if (isLocalFile) {
                                thumb = BitmapFactory.decodeFile(imgUrl);
                            } else {
                                // Blocking download on the calling thread; the finally block
                                // closes the stream even if decoding throws.
                                URL imageUrl = new URL(imgUrl);
                                InputStream in = imageUrl.openStream();
                                try {
                                    thumb = BitmapFactory.decodeStream(in);
                                } finally {
                                    in.close();
                                }
                            }
                            int THUMB_HEIGHT = 150;
                            // The thumbnail is 150 pixels high and takes the screen's
                            // width-to-height ratio, whatever the source's shape. On a 1080x1920
                            // screen, 1920/1080 ≈ 1.778 and 150/1.778 ≈ 84.4, which truncates to
                            // 84, giving 84x150.
                            int i = (int) (THUMB_HEIGHT / (ScreenUtils.getScreenHeight() * 1.0f / ScreenUtils.getScreenWidth()));
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, i, THUMB_HEIGHT, true);
                            msg.thumbData = Bitmap2Bytes(thumbBmp);
                            // The source bitmap is recycled once its thumbnail bytes are taken, so
                            // nothing after this line may use it.
                            thumb.recycle();
                        }

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        // isSession true selects WXSceneTimeline, and false selects
                        // WXSceneSession.
                        req.scene = isSession ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                        wxApi.sendReq(req);
                        isShared = true;
                    } else {
                        ToastUtils.showShort("您当前使用的微信版本过低，分享失败");
                    }
                }
            } else {
                ToastUtils.showShort("您未安装微信，分享失败");
            }
        } catch (Exception e) {
            // Any exception on this path lands here: a malformed URL, a failed download, or a null
            // decode reaching createScaledBitmap. Each shows the same image-loading toast and
            // leaves isShared false.
            e.printStackTrace();
            ToastUtils.showShort("图片加载异常");
        }

        return isShared;
    }

    /**
     * 分享图片至微信
     */
    public static void sendWeixinImage(Context context, String imageUrl, boolean isSession) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Params.weixinAppID);
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (api.isWXAppInstalled()) {
            if (wxSdkVersion == 0) {
                api.openWXApp();
            }
            // Unlike sendWeixin, a level of 0 opens WeChat and then still goes on to send, because
            // this check admits 0.
            if (wxSdkVersion >= 0x21020001 || wxSdkVersion == 0) {
                // imageUrl is only ever read as a local file path; a null decode stops with a
                // toast before any message is built.
                Bitmap bmp = BitmapFactory.decodeFile(imageUrl);
                if (bmp == null) {
                    ToastUtils.showShort("图片加载异常");
                    return;
                }
                WXImageObject imgObj = new WXImageObject(bmp);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                int THUMB_HEIGHT = 150;
                // Same 150-pixel-high, screen-ratio thumbnail as sendWeixin; the full-size bitmap
                // still goes into WXImageObject unscaled.
                int w = (int) (THUMB_HEIGHT / (ScreenUtils.getScreenHeight() * 1.0f / ScreenUtils.getScreenWidth()));
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, w, THUMB_HEIGHT, true);
                msg.thumbData = bmpToByteArray(thumbBmp);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = isSession ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            } else {
                ToastUtils.showShort("您当前使用的微信版本过低，分享失败");
            }
        } else {
            ToastUtils.showShort("您未安装微信，分享失败");
        }
    }

    /**
     * 分享图片至微信
     */
    public static void sendWeixinImage(Context context, Bitmap bitmap, boolean isSession) {
        // A null bitmap returns silently, with no toast.
        if (bitmap == null) {
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, Params.weixinAppID);
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (api.isWXAppInstalled()) {
            if (wxSdkVersion == 0) {
                api.openWXApp();
            }
            if (wxSdkVersion >= 0x21020001 || wxSdkVersion == 0) {
                Bitmap bmp = bitmap;
                // The pixel count is divided by 1024 twice in integer arithmetic, so halving
                // starts at 3x1048576 = 3145728 pixels. A 2000x2000 image has 4000000 pixels,
                // which divides to 3, so it is sent as 1000x1000. A 1920x1080 image has 2073600
                // pixels, which divides to 1, so it stays as is.
                if (bmp.getHeight() * bmp.getWidth() / 1024 / 1024 >= 3) {
                    bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
                }
                // Nothing in this method recycles the caller's bitmap.
                WXImageObject imgObj = new WXImageObject(bmp);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                int THUMB_HEIGHT = 150;
                int w = (int) (THUMB_HEIGHT / (ScreenUtils.getScreenHeight() * 1.0f / ScreenUtils.getScreenWidth()));
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, w, THUMB_HEIGHT, true);
                msg.thumbData = bmpToByteArray(thumbBmp);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = isSession ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            } else {
                ToastUtils.showShort("您当前使用的微信版本过低，分享失败");
            }
        } else {
            ToastUtils.showShort("您未安装微信，分享失败");
        }
    }

    /**
     * Falls back to the share icon when imageUrl is empty, its image can't be decoded or the
     * download throws IOException.
     */
    public static void sendWXMiniProgram(Context context, String description, String miniProgramPagePath, String title, String imageUrl, boolean isLocalFile) {
        // Every branch ends in exactly one call to the Bitmap overload, and that overload recycles
        // the bitmap it receives.
        if (TextUtils.isEmpty(imageUrl)) {
            // 配置小程序缩略图
            Bitmap bitmap = OtherUtils.getBitmap(context, R.drawable.layer_share_icon);
            sendWXMiniProgram(context, description, miniProgramPagePath, title, bitmap);
        } else {
            if (isLocalFile) {
                Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
                if (bitmap == null) {
                    bitmap = OtherUtils.getBitmap(context, R.drawable.layer_share_icon);
                }
                sendWXMiniProgram(context, description, miniProgramPagePath, title, bitmap);
            } else {
                Bitmap bitmap = null;
                URL url;
                try {
                    url = new URL(imageUrl);
                    // Blocking read on the calling thread; the finally block closes the stream
                    // before the null check, so a failed decode still closes it.
                    InputStream in = url.openStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    if (bitmap == null) {
                        bitmap = OtherUtils.getBitmap(context, R.drawable.layer_share_icon);
                    }
                    sendWXMiniProgram(context, description, miniProgramPagePath, title, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap = OtherUtils.getBitmap(context, R.drawable.layer_share_icon);
                    sendWXMiniProgram(context, description, miniProgramPagePath, title, bitmap);
                }
            }
        }
    }

    /**
     * The Bitmap parameter is named imageUrl. The method returns silently when WeChat is missing
     * and skips the API-level check the page shares make. It always targets WXSceneSession and
     * recycles the passed bitmap, so callers must not use that bitmap afterwards.
     */
    public static void sendWXMiniProgram(Context context, String description, String miniProgramPagePath, String title, Bitmap imageUrl) {
        String appId = Params.weixinAppID; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE; // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "gh_000000000000"; // 小程序原始id
        miniProgramObj.path = miniProgramPagePath; // 小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title; // 小程序消息title
        msg.description = description; // 小程序消息desc

        // 64kb的大小限制
        float maxSize = 64;

        // bytes.length / 1024 is integer division done before widening, so the size is whole
        // kilobytes of a quality-100 JPEG. Example: 256000 bytes gives 250, and 250 > 64, so scale
        // = 250 / 64 = 3.90625. A 1000x800 bitmap then becomes 256x204. At 64 or less, scale stays
        // 1 and the size is unchanged.
        double imgSize = Bitmap2Bytes(imageUrl).length / 1024;
        double scale = 1;
        if (imgSize > maxSize) {
            scale = imgSize / maxSize;
        }

        // Dividing each side by scale cuts the pixel count by about scale squared. The result is
        // recompressed at quality 100 and its size is not checked again.
        msg.thumbData = Bitmap2Bytes(Bitmap.createScaledBitmap(imageUrl, (int) (imageUrl.getWidth() / scale), (int) (imageUrl.getHeight() / scale), true));
        imageUrl.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 打开小程序
     */
    public static void openWXMiniProgram(Context context, String path) {
        String appId = Params.weixinAppID; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            return;
        }
        // Sends a launch request rather than a message, so no transaction tag is set; a missing
        // WeChat returns silently.
        WXLaunchMiniProgram.Req launchMiniProgrameReq = new WXLaunchMiniProgram.Req();
        launchMiniProgrameReq.userName = "gh_000000000000"; //小程序原始id
        launchMiniProgrameReq.path = path;
        launchMiniProgrameReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
        api.sendReq(launchMiniProgrameReq);
    }

    /**
     * 跳转微信首页
     */
    public static void gotoWeixin(Context context) {
        // Does nothing when WeChat is not installed.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Params.weixinAppID);
        if (api.isWXAppInstalled()) {
            api.openWXApp();
        }
    }

    /**
     * Encodes the whole bitmap as JPEG at quality 100 in memory, with no downscaling; sendWeixin
     * and the mini-program share use it.
     */
    private static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 从Bitmap里取二进制数组
     *
     * @return 图片二进制
     */
    private static byte[] bmpToByteArray(final Bitmap bm) {
        // Same encoding as Bitmap2Bytes, with an explicit close added; the two image shares use
        // it.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String buildTransaction(final String type) {
        // Type prefix plus current milliseconds: type img at 12345 ms gives img12345, and a null
        // type gives just the digits. Two calls with the same type in the same millisecond give
        // the same value.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
