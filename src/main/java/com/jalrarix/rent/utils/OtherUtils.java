/*
 * Static helpers for the rental app, with no fields of their own: they build intents that open the
 * embedded web screens and the payment screen, turn views and files into bitmaps and gallery
 * entries, format second-based timestamps, wrap Rx API responses and fill analytics sessions.
 * Every web-screen jump puts a "url" extra plus a go-back flag, and most also attach a JavaScript
 * bridge name with a fresh bridge object. Network-facing helpers read the token, city and name
 * from UserConfig. addShareCount consumes the shared Params.shareType and clears it once its
 * request ends. The two Rx transformers make every error they emit a NetworkException, using -1
 * for non-server failures.
 */
package com.jalrarix.rent.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jalrarix.analytics.AnalyticsAgent;
import com.jalrarix.analytics.AnalyticsConfig;
import com.jalrarix.analytics.pojo.Session;
import com.jalrarix.analytics.utils.ACache;
import com.jalrarix.rent.beans.EmptyDataResponse;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.beans.RentPayResponse;
import com.jalrarix.rent.impl.BaseX5WebAppInterface;
import com.jalrarix.rent.pay.JHPayActivity;
import com.jalrarix.rent.ui.activity.other.web.AdvWebActivity;
import com.jalrarix.rent.ui.activity.other.web.IndexNewsWebActivity;
import com.jalrarix.rent.ui.activity.other.web.MyShopWebActivity;
import com.jalrarix.rent.ui.activity.other.web.MyShopWebIndexOtherCityActivity;
import com.jalrarix.rent.ui.activity.other.web.NormalWebActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.misc.MiscService;
import com.lanberen.commonlibrary.network.OKHttpHelper;
import com.lanberen.commonlibrary.network.OKHttpUtils;
import com.lanberen.commonlibrary.network.Retrofit2Utils;
import com.lanberen.commonlibrary.network.impl.IResponse;
import com.lanberen.commonlibrary.network.other.AllInfoResponse;
import com.lanberen.commonlibrary.network.other.NetworkException;
import com.lanberen.commonlibrary.web.params.InitParams;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.yalantis.ucrop.util.FileUtils;

import id.zelory.compressor.Compressor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * description 其他工具类
 **/
public class OtherUtils {

    /**
     * 获取deviceId
     * 1、去掉android_id中的分隔符
     * 2、最后增加_zsb标识
     * @return
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // Builds the id from ANDROID_ID. Hyphens are first turned into underscores and then every
        // underscore is removed, so both separators vanish before the suffix is added. For
        // example, "ab-1_2" becomes "ab_1_2", then "ab12", then "ab12_zsb".
        return Settings.System.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID).replace("-", "_").replace("_", "") + "_zsb";
    }

    /**
     * 普通webview跳转
     *
     * @param context
     * @param url
     */
    public static void jumpToWebByNormal(Context context, String url) {
        // Delegates with a null title, so the web screen receives no "title" extra at all.
        jumpToWebByTitle(context, url, null);
    }

    /**
     * 内嵌真机webview跳转，携带title参数
     *
     * @param context
     * @param url
     * @param title
     */
    public static void jumpToWebByTitle(Context context, String url, String title) {
        // Unlike most web jumps here, no bridge name or bridge object is attached; only url, an
        // optional title and the go-back flag travel.
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra("url", url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        // NEED_GOBACK is set to true by every web jump in this class.
        intent.putExtra(InitParams.NEED_GOBACK, true);
        context.startActivity(intent);
    }

    /**
     * webview跳转，等待返回结果
     *
     * @param activity
     * @param url
     * @param title
     * @param code
     */
    public static void jumpToWebByNormal(Activity activity, String url, String title, int code) {
        Intent intent = new Intent(activity, NormalWebActivity.class);
        // The bridge name and a new BaseX5WebAppInterface form a pair of extras. The same pair is
        // attached by jumpToWebByNews, jumpToWebByMyShop, jumpToWebByPush and both jumpToWebByAdv
        // overloads.
        intent.putExtra("IWebAppName", "house365js");
        intent.putExtra("IWebApp", new BaseX5WebAppInterface());
        intent.putExtra("url", url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra(InitParams.NEED_GOBACK, true);
        // Started for a result with the caller's request code, so the answer reaches that
        // activity's onActivityResult under code.
        activity.startActivityForResult(intent, code);
    }

    /**
     * 封装的webview跳转功能
     *
     * @param url
     */
    public static void jumpToWebByNews(Context context, String url, String title) {
        Intent intent = new Intent(context, IndexNewsWebActivity.class);
        intent.putExtra("IWebAppName", "house365js");
        intent.putExtra("IWebApp", new BaseX5WebAppInterface());
        intent.putExtra("url", url);
        // The title is put even when null or empty, unlike jumpToWebByTitle, which skips empty
        // titles.
        intent.putExtra("title", title);
        intent.putExtra(InitParams.NEED_GOBACK, true);
        context.startActivity(intent);
    }

    /**
     * 封装的webview
     *
     * @param url
     */
    public static void jumpToWebByMyShop(Context context, String url) {
        Intent intent = new Intent(context, MyShopWebActivity.class);
        intent.putExtra("IWebAppName", "house365js");
        intent.putExtra("IWebApp", new BaseX5WebAppInterface());
        intent.putExtra("url", url);
        intent.putExtra(InitParams.NEED_GOBACK, true);
        context.startActivity(intent);
    }

    /**
     * 封装的webview
     *
     * @param url
     */
    public static void jumpToWebByMyShopIndexOtherCity(Context context, String url, String title) {
        // Only url, title and the go-back flag are set; no bridge extras are attached for this
        // screen.
        Intent intent = new Intent(context, MyShopWebIndexOtherCityActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra(InitParams.NEED_GOBACK, true);
        context.startActivity(intent);
    }

    /**
     * 封装的webview跳转功能
     *
     * @param url
     */
    public static void jumpToWebByAdv(Context context, String url) {
        Intent intent = new Intent(context, AdvWebActivity.class);
        intent.putExtra("IWebAppName", "house365js");
        intent.putExtra("IWebApp", new BaseX5WebAppInterface());
        intent.putExtra("url", url);
        intent.putExtra(InitParams.NEED_GOBACK, true);
        context.startActivity(intent);
    }

    /**
     * Same extras as the Context overload, but launched for a result so the caller's
     * onActivityResult receives code.
     */
    public static void jumpToWebByAdv(Activity activity, String url, int code) {
        Intent intent = new Intent(activity, AdvWebActivity.class);
        intent.putExtra("IWebAppName", "house365js");
        intent.putExtra("IWebApp", new BaseX5WebAppInterface());
        intent.putExtra("url", url);
        intent.putExtra(InitParams.NEED_GOBACK, true);
        activity.startActivityForResult(intent, code);
    }

    /**
     * 封装的webview跳转功能
     *
     * @param url
     */
    public static void jumpToWebByPush(Context context, String url) {
        Intent intent = new Intent(context, AdvWebActivity.class);
        // NEW_TASK lets this start from a non-Activity context such as a service or receiver,
        // where startActivity without the flag fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("IWebAppName", "house365js");
        intent.putExtra("IWebApp", new BaseX5WebAppInterface());
        intent.putExtra("url", url);
        intent.putExtra(InitParams.NEED_GOBACK, true);
        context.startActivity(intent);
    }

    /**
     * 推广码
     *
     * @return
     */
    public static Bitmap createQRCode(String addressStr) {
        // 要转换的地址或字符串,可以是中文
        return QRCodeEncoder.syncEncodeQRCode(addressStr, BGAQRCodeUtil.dp2px(Utils.getApp(), 150), Color.BLACK);
    }

    /**
     * Renders v to a PNG under the app's external files DCIM folder, registers it with MediaStore
     * and asks the media scanner to index it. Returns the MediaStore uri, or null when the folder
     * cannot be created or the write throws.
     */
    public static Uri saveToGallery(Context context, View v, String filename) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        // PNG is lossless, so Bitmap.compress ignores this quality value for this format.
        int quality = 40;
        File sdDir = Utils.getApp().getExternalFilesDir(null);
        File path = new File(sdDir.getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/");
        if (!path.exists()) {
            if (!path.mkdirs()) {
                return null;
            }
        }

        // Appends the extension when it is missing: "card" becomes "card.png", while "card.png" is
        // kept as is.
        if (!filename.endsWith(".png")) {
            filename += ".png";
        }

        String fileFullName = path.getAbsolutePath() + "/" + filename;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileFullName);
            // The view must already be measured, because getViewBitmap cuts the image by measured
            // width and height.
            Bitmap mBitmap = getViewBitmap(v);
            mBitmap.compress(format, quality, out);
            out.flush();
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        File file = new File(fileFullName);
        long size = file.length();
        // The row points at the written file through DATA and carries its byte size, which is read
        // after the stream was closed.
        ContentValues values = new ContentValues(6);
        values.put(MediaStore.Images.Media.TITLE, filename);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.ORIENTATION, 0);
        values.put(MediaStore.Images.Media.DATA, fileFullName);
        values.put(MediaStore.Images.Media.SIZE, size);
        // insert returns the new row's uri, and that uri is what the caller receives; the provider
        // may return null instead.
        Uri url = context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        //notice gallery with new application to scan
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return url;
    }

    /**
     * 获取Activity的视图
     *
     * @param activity
     * @return
     */
    private static Bitmap getWindowBitmap(Context activity) {
        // Only an Activity has a window to capture, so any other Context yields null.
        if (!(activity instanceof Activity)) {
            return null;
        }
        // 获取windows中最顶层的view
        View view = ((Activity) activity).getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        // 获取状态栏高度
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);

        // The visible frame's top is taken as the status bar height. For example, a
        // 2340-pixel-tall decor with top 80 gives a bitmap of 2260 rows starting at row 80.
        int statusBarHeight = rect.top;

        // 截取状态栏以下的部分
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight, view.getMeasuredWidth(), view.getMeasuredHeight() - statusBarHeight);
        // Order matters: the crop reads getDrawingCache, so it must run before the cache is
        // disabled and destroyed.
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    //view-》bitmap 推荐码
    public static Bitmap getViewBitmap(View v) {
        // Same capture as getWindowBitmap, but of the whole view with no status-bar crop. With a
        // transparent cache background, any area the view leaves undrawn stays transparent.
        v.setDrawingCacheEnabled(true); // 开启view缓存bitmap
        v.setDrawingCacheBackgroundColor(Color.TRANSPARENT); // 设置缓存的背景色
        v.buildDrawingCache(); // 创建缓存
        // The size comes from the measured dimensions, so a view not yet laid out (0 by 0) cannot
        // be captured.
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();
        return bitmap;
    }

    //获取文件绝对路径
    public static String getRealPathFromUri(Context context, Uri uri) {
        // Resolves a uri to a file-system path, or returns null when no branch applies. Document
        // uris are checked first, then plain content uris, then file uris.
        String data = null;
        if (null == uri) return null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if (FileUtils.isMediaDocument(uri)) {
                // Media document ids look like "image:42". split[0] picks the table (video, audio,
                // or images for anything else), and split[1] gives the row id.
                String[] split = docId.split(":");
                String id = split[1];
                Uri mediaUri = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // The images _ID column name is used for every table; video and audio share the
                // same _id column name.
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                data = FileUtils.getDataColumn(context, mediaUri, selection, selectionArgs);
            } else if (FileUtils.isDownloadsDocument(uri)) {
                // Ids with a "raw:" prefix already hold the path, so "raw:/storage/a.pdf" gives
                // "/storage/a.pdf".
                if (docId.startsWith("raw:")) {
                    data = docId.substring(4);
                } else if (!TextUtils.isEmpty(docId) && TextUtils.isDigitsOnly(docId)) {
                    // Only all-digit ids are looked up, by appending them to the public downloads
                    // uri; any other download id leaves the result null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    data = FileUtils.getDataColumn(context, contentUri, null, null);
                }
            }
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            // Other content uris are queried directly. The content scheme test ignores case,
            // whereas the file scheme below must match exactly.
            data = FileUtils.getDataColumn(context, uri, null, null);
        } else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            data = uri.getPath();
        }
        return data;
    }

    /**
     * 聚合支付
     *
     * @param payString
     * @param paytype
     * @param activity
     */
    public static void jhPay(String payString, final int paytype, String businesstype, String pay_id, Activity activity) {
        // An int joined to "" is never empty, so only payString, businesstype and pay_id can stop
        // the launch; if any of them is empty, the method returns without starting anything.
        if (TextUtils.isEmpty(payString) || TextUtils.isEmpty(paytype + "") || TextUtils.isEmpty(businesstype) || TextUtils.isEmpty(pay_id))
            return;
        Intent intent = new Intent(activity, JHPayActivity.class);
        // pay_type distinguishes the three launchers here: 0 in this method, 1 in wxpay and 2 in
        // alipay. Only this flow also carries jh_pay_type.
        intent.putExtra("pay_type", 0);
        intent.putExtra("jh_pay_type", paytype);
        intent.putExtra("business_type", businesstype);
        intent.putExtra("pay_id", pay_id);
        intent.putExtra("pay_string", payString);
        activity.startActivity(intent);
    }

    /**
     * 微信支付
     *
     * @param activity
     * @param wechatPay
     * @param businesstype
     * @param pay_id
     */
    public static void wxpay(Activity activity, RentPayResponse wechatPay, String businesstype, String pay_id) {
        // There are no input checks here. The whole RentPayResponse goes as the "value" extra, so
        // its type must be one that putExtra accepts, Parcelable or Serializable.
        Intent intent = new Intent(activity, JHPayActivity.class);
        intent.putExtra("pay_type", 1);
        intent.putExtra("pay_id", pay_id);
        intent.putExtra("business_type", businesstype);
        intent.putExtra("value", wechatPay);
        activity.startActivity(intent);
    }

    /**
     * 支付宝支付
     *
     * @param payString
     * @param activity
     * @param businesstype
     * @param pay_id
     */
    public static void alipay(String payString, Activity activity, String businesstype, String pay_id) {
        // Only the pay string is checked; an empty business type or pay id still launches the
        // screen.
        if (TextUtils.isEmpty(payString)) {
            return;
        }
        Intent intent = new Intent(activity, JHPayActivity.class);
        intent.putExtra("pay_type", 2);
        intent.putExtra("business_type", businesstype);
        intent.putExtra("pay_id", pay_id);
        intent.putExtra("pay_string", payString);
        activity.startActivity(intent);
    }

    /**
     * Braces are stripped before searching. For example, "resultStatus={9000};memo={x}" becomes
     * "resultStatus=9000;memo=x" and yields "9000". A null input throws inside the try and returns
     * null.
     */
    public static String parseAlipayResultStatus(String alipayWxResult) {
        try {
            return getAlipayContent(alipayWxResult.replace("{", "").replace("}", ""), "resultStatus=", ";memo");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getAlipayContent(String data, String start, String end) {
        String backData = data;
        // The start offset lies just past the marker. If the marker is absent, indexOf gives -1,
        // so the offset becomes start.length() - 1.
        int startSize = data.indexOf(start) + start.length();
        try {
            // A null end takes everything after the marker. A missing end or a bad range throws,
            // is caught, and the whole input comes back unchanged.
            if (end != null) {
                backData = data.substring(startSize, data.indexOf(end));
            } else {
                backData = data.substring(startSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return backData;
    }

    /**
     * 根据时间戳获取星期
     *
     * @param time
     * @return
     */
    public static String getChineseWeek(long time) {
        // EEEE with the China locale yields the full weekday name in Chinese, computed in the
        // device time zone from a time in milliseconds. A new formatter is made on each call;
        // SimpleDateFormat instances are not thread-safe, and none is shared.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.CHINA);
        String week = sdf.format(time);
        return week;
    }

    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only an EditText can ask for the keyboard to hide; for any other view the answer is
        // false.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            // These bounds are in window coordinates, so the event's getX and getY must also be
            // window-relative, as they are in an Activity's dispatchTouchEvent.
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // Returns true when the touch is outside the field or exactly on its edge, because the
            // comparisons are strict. For example, left 0 and width 100 with x 100 gives true.
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 判断是否安装了支付宝
     *
     * @param context
     * @return
     */
    public static boolean hasAlipayApplication(Context context) {
        PackageManager manager = context.getPackageManager();
        // Asks PackageManager whether any activity handles the alipays scheme for ACTION_VIEW; a
        // null or empty match list means false.
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否安装了微信
     *
     * @param context
     * @return
     */
    public static boolean hasWxApplication(Context context) {
        // The API object is built with the configured app id and signature checking off, and is
        // used only to ask whether the client app is installed.
        IWXAPI wixApiImpl = WXAPIFactory.createWXAPI(context, Params.weixinAppID, false);
        return wixApiImpl.isWXAppInstalled();
    }

    public static Bitmap getBitmap(Context context, int vectorDrawableId) {
        Bitmap bitmap;
        // The test is strictly above LOLLIPOP, so API 21 itself takes the decode branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
            // Rasterizes the drawable at its intrinsic size. ARGB_8888 keeps transparency; RGB_565
            // is used only when the drawable reports itself opaque.
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(),
                    vectorDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            // decodeResource handles bitmap resources only; it cannot render vector XML.
            bitmap = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId);
        }
        return bitmap;
    }

    /**
     * 将手机号码填充滞内容中间块
     *
     * @param mPhone
     * @return
     */
    public static String getMaskPhone(String mPhone) {
        // A number whose trimmed length is not 11 comes back untouched, surrounding spaces
        // included.
        if (mPhone.trim().length() != 11) {
            return mPhone;
        }
        // Keeps the first 3 and last 4 digits, so "12345678901" becomes "123****8901". If the 11
        // characters are not all digits, the pattern does not match and the trimmed text is
        // returned.
        String replacePhone = mPhone.trim().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return replacePhone;
    }

    /**
     * 删除数据库
     *
     * @return
     */
    public static boolean historyUserInfo() {
        // Deletes zsb.db from the internal files directory. The result is true whenever the file
        // existed, even if the delete itself failed.
        String dbFile = Utils.getApp().getFilesDir().getAbsolutePath() + "/zsb.db";
        boolean dbhasDelete = false;
        File dbFile2 = new File(dbFile);
        if (dbFile2.exists()) {
            dbhasDelete = true;
            dbFile2.delete();
        }
        return dbhasDelete;
    }

    /**
     * Each call replaces the view's hierarchy with one rounded at 5 dp corners. The image is
     * decoded downscaled toward width by height, both given in dp, and animated images start
     * playing on their own.
     */
    public static void loadFresco(String url, float width, float height, SimpleDraweeView simpleDraweeView, final ControllerListener<ImageInfo> controllerListener) {
        // 创建通用的图片效果
        GenericDraweeHierarchyBuilder builder =
                GenericDraweeHierarchyBuilder.newInstance(simpleDraweeView.getResources());
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(SizeUtils.dp2px(5));
        GenericDraweeHierarchy hierarchy = builder
                .setRoundingParams(roundingParams)
                .build();

        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(width), SizeUtils.dp2px(height)))
                .build();

        PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder = Fresco
                .newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true);

        // The caller's listener is attached before build, so it receives this request's callbacks.
        pipelineDraweeControllerBuilder.setControllerListener(controllerListener);

        DraweeController controller = pipelineDraweeControllerBuilder.build();

        simpleDraweeView.setHierarchy(hierarchy);
        simpleDraweeView.setController(controller);

        // Tags the view with the requested url, so later code can tell which address the view was
        // last asked to show.
        simpleDraweeView.setTag(url);
    }

    /**
     * Loads url into image. Once the final image is known, sets the container's height so the
     * image keeps its aspect ratio at imageWidth pixels wide.
     */
    public static void setControllerListener(final RelativeLayout relativeLayout, final SimpleDraweeView image, String url, final int imageWidth) {
        BaseControllerListener baseControllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // Without image info there is no size to work from, so the container keeps its
                // current height.
                if (imageInfo == null) {
                    return;
                }

                int imageH = imageInfo.getHeight();
                int imageW = imageInfo.getWidth();

                ViewGroup.LayoutParams Parmas = relativeLayout.getLayoutParams();
                // Height equals imageWidth * imageH / imageW. For example, imageWidth 1080 with an
                // 800 by 400 image gives 540.
                Parmas.height = (int) ((float) (imageWidth * imageH) / imageW);
                relativeLayout.setLayoutParams(Parmas);
                relativeLayout.requestLayout();
            }

            // Intermediate images are ignored, so the height is set only from the final image.
            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

            }

            // Failures are only printed, and the container height stays unchanged.
            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(baseControllerListener)
                .setUri(Uri.parse(url))
                .build();
        image.setController(controller);
    }

    /**
     * timesDouble holds whole seconds as text and is scaled by 1000, so "60" becomes 60,000 ms
     * before formatting with pattern. Empty, "0" or unparsable text gives "".
     */
    public static String formatTime(String timesDouble, String pattern) {
        try {
            if (!TextUtils.isEmpty(timesDouble) && !timesDouble.equals("0")) {
                long times = (long) (Long.parseLong(timesDouble) * 1000);
                return TimeUtils.millis2String(times, pattern);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the milliseconds left until endTime, which is given in seconds. For example, an end
     * of 100 with now at 40,000 ms gives 60,000. Times already past, and empty or unparsable
     * input, give 0.
     */
    public static long getTime(String endTime) {
        try {
            if (!TextUtils.isEmpty(endTime)) {
                long time = (long) (Long.parseLong(endTime) * 1000) - TimeUtils.getNowMills();
                if (time > 0) {
                    return time;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @param timesDouble   接口日期Long
     * @param systemTimeStr 系统时间Long
     * @return
     */
    public static long getRemainTime(String timesDouble, String systemTimeStr) {
        // Unlike getTime, the difference from the supplied system time is not clamped: "100" and
        // "40" give 60,000, while "40" and "100" give -60,000. Empty or unparsable input gives 0.
        try {
            if (!TextUtils.isEmpty(timesDouble) && !TextUtils.isEmpty(systemTimeStr)) {
                long times = (long) (Long.parseLong(timesDouble) * 1000) - (long) (Long.parseLong(systemTimeStr) * 1000);
                return times;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String subTime(String str) {
        // Keeps the first ten characters, for example the "yyyy-MM-dd" part of a "yyyy-MM-dd
        // HH:mm:ss" string. Null or shorter text is returned as is.
        if (!TextUtils.isEmpty(str) && str.length() >= 10) {
            return str.substring(0, 10);
        }
        return str;
    }

    public static String formatTime(String timesDouble, String srcPattern, String destPattern) {
        try {
            // Reformats text from srcPattern into destPattern; empty input or any thrown exception
            // gives "".
            if (!TextUtils.isEmpty(timesDouble)) {
                long times = TimeUtils.string2Millis(timesDouble, srcPattern);
                return TimeUtils.millis2String(times, destPattern);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the file name without its last extension: "dir/photo.v2.jpg" gives "photo.v2", a
     * name with no dot is kept whole, and ".nomedia" gives "".
     */
    public static String getPicTag(String locPath) {
        File file = new File(locPath);
        String tag = "";
        if (file.getName().lastIndexOf(".") == -1) {
            tag = file.getName();
        } else {
            tag = file.getName().substring(0, file.getName().lastIndexOf("."));
        }
        return tag;
    }

    /**
     * 跳转到指定Activity
     *
     * @param className
     */
    public static void jumpActivity(String className) {
        // Launches an activity by class name inside this app's package from the application
        // context, which is why NEW_TASK is set. A missing class or any other failure is
        // swallowed, and nothing opens.
        try {
            ComponentName mainActivity = new ComponentName(Utils.getApp().getPackageName(), className);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(mainActivity);
            Utils.getApp().startActivity(intent);
        } catch (Exception ex) {
            //跳转页面不存在时跳过
        }
    }

    public static void fixBug(FragmentActivity context) {
        try {
            // Looks up noteStateNotSaved on the superclass of the manager's runtime class and
            // invokes it on the manager, so the manager no longer marks its state as saved. If the
            // method is not found there, the exception is only printed and nothing changes.
            Method mNoteStateNotSavedMethod = context.getSupportFragmentManager().getClass().getSuperclass().getDeclaredMethod("noteStateNotSaved");
            mNoteStateNotSavedMethod.setAccessible(true);
            mNoteStateNotSavedMethod.invoke(context.getSupportFragmentManager());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the puzzle and writes it as JPEG at jpgQuality (0 to 100). Returns the absolute
     * path, or null if the file cannot be opened for writing.
     */
    @Nullable
    public static String savePuzzle(PuzzleView puzzleView, File saveFile, int jpgQuality) {
        Bitmap result = null;
        FileOutputStream fileOutputStream = null;
        try {
            result = createBitmap(puzzleView);

            try {
                fileOutputStream = new FileOutputStream(saveFile);
                result.compress(Bitmap.CompressFormat.JPEG, jpgQuality, fileOutputStream);
                return saveFile.getAbsolutePath();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } finally {
            // This block runs even after the return above, so the bitmap is recycled and the
            // stream closed on success as well as on failure.
            if (result != null) {
                result.recycle();
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Resets the view's handling state and invalidates it before drawing into a full-size
     * ARGB_8888 bitmap; a view with zero width or height cannot be captured.
     */
    public static Bitmap createBitmap(PuzzleView puzzleView) {
        puzzleView.clearHandling();
        puzzleView.invalidate();
        Bitmap bitmap = Bitmap.createBitmap(puzzleView.getWidth(), puzzleView.getHeight(), Bitmap.Config.ARGB_8888);
        puzzleView.draw(new Canvas(bitmap));
        return bitmap;
    }


    /**
     * Reports one share of Params.shareType to the backend, then clears the type on both success
     * and error so the same share is not sent twice. An empty type means no share is pending, and
     * the method returns at once.
     */
    public static void addShareCount() {
        if (TextUtils.isEmpty(Params.shareType)) {
            return;
        }
        // The token goes in its own map, separate from the type parameter, and both maps are
        // handed to asyncPost.
        HashMap<String, String> tokenp = new HashMap<String, String>();
        tokenp.put("token", UserConfig.INSTANCE.readToken());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", Params.shareType);
        // The base address comes from the rent.backend system property, with the device model, SDK
        // level and stored city appended as query values.
        String url = System.getProperty("rent.backend", "https://rent-api.example") + "/zsbapi/shop/share-count?source=android&version=4.2.55&device=" + android.os.Build.MODEL + "&system_version=" + android.os.Build.VERSION.SDK_INT + "&city=" + UserConfig.INSTANCE.readCity();
        OKHttpHelper.getInstance().getOkHttpUtils().asyncPost(url, params, tokenp, new OKHttpUtils.RequestListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String jsonStr) {
                Params.shareType = "";
            }

            @Override
            public void onError() {
                Params.shareType = "";
            }
        });
    }

    /**
     * 复制文字
     *
     * @param con
     * @param label
     */
    public static void copyValue(Context con, String label) {
        // label is the text that gets copied; the clip itself has a null label.
        ClipboardManager clip = (ClipboardManager) con.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText(null, label));
    }

    /**
     * 统一处理接口返回结果（Empty数据）
     * 转换成String
     *
     * @return
     */
    public static ObservableTransformer<EmptyDataResponse, String> EmptyDataBackground() {
        // A server success emits the message string once and completes. Any other result code
        // becomes a NetworkException carrying the server's message and code.
        return upstream -> upstream.flatMap(result -> {
                if (result.getResult() == Retrofit2Utils.sucessedCode) {
                    return Observable.<String>create(emitter -> {
                        emitter.onNext(result.getMessage());
                        emitter.onComplete();
                    });
                } else {
                    NetworkException networkException = new NetworkException();
                    networkException.setMessage(result.getMessage());
                    networkException.setResult(result.getResult());
                    return Observable.<String>create(emitter -> {
                        emitter.onError(networkException);
                    });
                }
        }).onErrorResumeNext(throwable -> {
                // NetworkExceptions pass through untouched. Any other failure, such as a transport
                // error, is wrapped with result -1 and its own message, so subscribers only see
                // NetworkException errors.
                if (throwable instanceof NetworkException) {
                    return Observable.error(throwable);
                } else {
                    NetworkException networkException = new NetworkException();
                    networkException.setMessage(throwable.getMessage());
                    networkException.setResult(-1);
                    return Observable.error(networkException);
                }
        });
    }

    /**
     * 统一处理接口返回结果（带所有数据）
     * 转换成AllInfoResponse
     *
     * @return
     */
    public static <T> ObservableTransformer<IResponse<T>, AllInfoResponse<T>> backgroundWithAllInfo() {
        // Follows the same rules as EmptyDataBackground, but on success it wraps data, message and
        // result together in one AllInfoResponse.
        return upstream -> upstream.flatMap(result -> {
                if (result.getResult() == Retrofit2Utils.sucessedCode) {
                    return Observable.<AllInfoResponse<T>>create(emitter -> {
                            AllInfoResponse<T> allInfoResponse = new AllInfoResponse<>();
                            allInfoResponse.setData(result.getData());
                            allInfoResponse.setMessage(result.getMessage());
                            allInfoResponse.setResult(result.getResult());
                            emitter.onNext(allInfoResponse);
                            emitter.onComplete();
                    });
                } else {
                    NetworkException networkException = new NetworkException();
                    networkException.setMessage(result.getMessage());
                    networkException.setResult(result.getResult());
                    return Observable.<AllInfoResponse<T>>create(emitter -> {
                            emitter.onError(networkException);
                    });
                }
        }).onErrorResumeNext(throwable -> {
                // Uses the same error mapping as EmptyDataBackground: non-network errors become a
                // NetworkException with result -1.
                if (throwable instanceof NetworkException) {
                    return Observable.error(throwable);
                } else {
                    NetworkException networkException = new NetworkException();
                    networkException.setMessage(throwable.getMessage());
                    networkException.setResult(-1);
                    return Observable.error(networkException);
                }
        });
    }

    /**
     * 打包上传日志
     */
    public static void uploadIMLog() {
        // 日志压缩，在缓存路径下生成zip包
        NIMClient.getService(MiscService.class).zipLogs().setCallback(new RequestCallback<String>() {
            // Uploads only when the zip path is set and the file exists with non-zero length. The
            // zip goes under the "file" key, with the token and im_log_switch=1 in separate maps.
            @Override
            public void onSuccess(String filePath) {
                if (!TextUtils.isEmpty(filePath) && new File(filePath).exists() && new File(filePath).length() > 0) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", UserConfig.INSTANCE.readToken());
                    HashMap<String, File> uploadFile = new HashMap<>();
                    uploadFile.put("file", new File(filePath));
                    HashMap<String, String> fragmentParams = new HashMap<>();
                    fragmentParams.put("im_log_switch", "1");
                    OKHttpHelper.getInstance().getOkHttpUtils()
                            .asyncUpload(System.getProperty("rent.backend", "https://rent-api.example") + "/zsbapi/commen/upload-file?source=android&version=4.2.55", fragmentParams, uploadFile, params, new OKHttpUtils.RequestListener() {

                                // The zip is deleted only after a successful upload; on error it
                                // stays in place.
                                @Override
                                public void onSuccess(String jsonStr) {
                                    // 上传成功后删除本地压缩文件
                                    new File(filePath).delete();
                                }

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onError() {

                                }
                            }, null);
                }
            }

            // Zipping failures and exceptions are ignored, and nothing is uploaded.
            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Copies an existing image into the shared DCIM gallery; a missing source does nothing. The
     * MIME type is always image/jpeg, whatever the source format.
     */
    public static void refreshAlbum(String srcPath) {
        if (new File(srcPath).exists()) {
            File fileDir = new File(srcPath);
            ContentResolver mContentResolver = Utils.getApp().getContentResolver();
            ContentValues mediaContentValues = getMediaContentValues(fileDir, System.currentTimeMillis(), "image/jpeg");
            // On Android 10 and later, the row gets a relative DCIM path and the source bytes are
            // streamed into the new entry, then the method returns before the older branch.
            if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
                // from Android 10 the media store takes no path outside its own folders: it gets the picture in DCIM
                mediaContentValues.remove(MediaStore.MediaColumns.DATA);
                mediaContentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                // Try-with-resources closes the stream after Files.copy has written the source
                // file into the entry.
                try (OutputStream out = mContentResolver.openOutputStream(mContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaContentValues))) {
                    java.nio.file.Files.copy(fileDir.toPath(), out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Before Android 10, the row is inserted pointing at the source's own path through
            // DATA; the file is then copied to public DCIM and scanned.
            mContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaContentValues);
            if (Build.VERSION_CODES.Q > Build.VERSION.SDK_INT) {
                try {
                    // An existing DCIM file with the same name is deleted and recreated before
                    // copying, so the copy replaces it.
                    File filePic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileDir.getName());
                    if (filePic.exists()) {
                        filePic.delete();
                    }
                    filePic.createNewFile();
                    com.blankj.utilcode.util.FileUtils.copy(fileDir, filePic);
                    // 第一个参数是文件的绝对路径，第二个参数是文件类型
                    MediaScannerConnection.scanFile(Utils.getApp(), new String[]{filePic.getPath()}, new String[]{"image/jpeg"}, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * All three timestamps get the same currentTime value; SIZE is the file's length in bytes and
     * DATA its absolute path.
     */
    private static ContentValues getMediaContentValues(File dir, long currentTime, String type) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, dir.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, dir.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, type);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, currentTime);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTime);
        values.put(MediaStore.MediaColumns.DATE_ADDED, currentTime);
        values.put(MediaStore.MediaColumns.DATA, dir.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, dir.length());
        return values;
    }
    /**
     * Writes bmp at quality 100 through a buffered stream and returns what compress reported, or
     * false if the file cannot be opened. The bitmap is recycled only when recycle is set and it
     * is not already recycled.
     */
    public static boolean save(Bitmap bmp, File file, Bitmap.CompressFormat format, boolean recycle) {
        boolean ret = false;
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            ret = bmp.compress(format, 100, os);
            if (recycle && !bmp.isRecycled()) {
                bmp.recycle();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * 获取视频缩略图
     *
     * @param path
     * @return
     */
    public static Bitmap getVideoCover(String path) {
        // MINI_KIND asks for the smaller thumbnail size; null comes back when no frame can be
        // taken.
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
    }

    /**
     * Runs one ping to a fixed host and reads its output, blocking the calling thread until the
     * process ends.
     */
    public static void executePing() {
        String result = "";
        Process p = null;
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            p = Runtime.getRuntime().exec("ping -c 1 www.baidu.com");
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            // The reader is closed here and again in finally; closing an already closed
            // BufferedReader has no effect.
            reader.close();
            p.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (p != null) {
                    p.destroy();
                }
            } catch (Exception ex) {
                //关闭失败时忽略
            }
        }
        result = sb.toString();
        // Empty output, which also covers a failed exec, is reported to crash reporting as a
        // caught exception carrying the user id.
        if (TextUtils.isEmpty(result)) {
            CrashReport.postCatchedException(new Exception("baidu  " + UserConfig.INSTANCE.readUID()));
        }
    }

    /**
     * 更新统计会话的用户类型和身份
     */
    public static void updateTaofangAnaly() {
        // Starts a fresh analytics session with app, device, network, city and role details, then
        // starts the app event stream.
        AnalyticsConfig.addPostPolicy(12);
        Session session = new Session("租售宝");
        session.setAppVersion("4.2.55");
        session.setChannel("default");
        session.setPlatform("1");
        session.setOsVersion(String.valueOf(Build.VERSION.RELEASE));
        session.setModelType(Build.MODEL);
        session.setDeviceId(OtherUtils.getDeviceId());
        if (!TextUtils.isEmpty(UserConfig.INSTANCE.readCity())) {
            session.setCity(UserConfig.INSTANCE.readCity());
        } else {
            session.setCity("");
        }
        // Network codes are Wi-Fi "0", 2G "1", 3G "2" and 4G "3". Any other type, 5G included,
        // gets "5" with the 未知 provider.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
            session.setProvider("WIFI");
            session.setNetworkType("0");
        } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_4G) {
            session.setProvider(NetworkUtils.getNetworkOperatorName());
            session.setNetworkType("3");
        } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_3G) {
            session.setProvider(NetworkUtils.getNetworkOperatorName());
            session.setNetworkType("2");
        } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_2G) {
            session.setProvider(NetworkUtils.getNetworkOperatorName());
            session.setNetworkType("1");
        } else {
            session.setProvider("未知");
            session.setNetworkType("5");
        }
        // The role is "G" by default and "R" when a true name is stored; that name also becomes
        // the login account.
        String type = "G";
        if (!TextUtils.isEmpty(UserConfig.INSTANCE.readTrueName())) {
            type = "R";
            session.setLoginAccount(UserConfig.INSTANCE.readTrueName());
        }
        session.setRoleType(type);
        // Screen size is written as width*height, for example "1080*2340".
        session.setScreen(ScreenUtils.getScreenWidth() + "*" + ScreenUtils.getScreenHeight());
        // The order is fixed: the session is started, the extra map is reset to empty, then app
        // start is reported.
        AnalyticsAgent.onSessionStart(Utils.getApp(), session);
        AnalyticsAgent.setMap(new HashMap<>());
        AnalyticsAgent.onAppStart(Utils.getApp());
    }

    /**
     * 更新统计会话的城市和用户身份
     */
    public static void updateTaofangAnalyInfo() {
        // Rebuilds the session from the JSON cached under SessionCache instead of creating a new
        // one, and changes only city, role and account. An empty true name leaves any cached login
        // account as it was.
        Session session = new Session(ACache.get(Utils.getApp()).getAsJSONObject("SessionCache"));
        if (!TextUtils.isEmpty(UserConfig.INSTANCE.readCity())) {
            session.setCity(UserConfig.INSTANCE.readCity());
        } else {
            session.setCity("");
        }
        String type = "G";
        if (!TextUtils.isEmpty(UserConfig.INSTANCE.readTrueName())) {
            type = "R";
            session.setLoginAccount(UserConfig.INSTANCE.readTrueName());
        }
        session.setRoleType(type);
        AnalyticsAgent.onSessionUpdate(Utils.getApp(), session);
    }

    /**
     * 图片压缩
     *
     * @param mContext
     * @param filePath
     * @param targetPath
     * @param newFileName
     * @return
     */
    public static File compressPic(Context mContext, String filePath, String targetPath, String newFileName) {
        File result;
        // 只读图片的边界,不加载图片内容到内存中
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only decode fills outWidth and outHeight without loading pixels; both stay -1
        // when the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        try {
            // Caps each side at half the original, or at 1080 by 1920 when the size is unknown.
            // For example, a 4000 by 3000 photo is limited to 2000 by 1500 and saved as JPEG
            // quality 70 under newFileName in targetPath.
            result = new Compressor(mContext)
                    .setMaxWidth(options.outWidth == -1 ? 1080 : options.outWidth / 2)
                    .setMaxHeight(options.outHeight == -1 ? 1920 : options.outHeight / 2)
                    .setQuality(70)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(targetPath)
                    .compressToFile(new File(filePath), newFileName);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the original is copied to the target name; if that copy also fails, the
            // source file itself is returned.
            if (com.blankj.utilcode.util.FileUtils.copy(new File(filePath), new File(targetPath, newFileName))) {
                result = new File(targetPath, newFileName);
            } else {
                result = new File(filePath);
            }
        }
        return result;
    }

    public static String getTopRunningClass(@NonNull Context context) {
        String topActivityClassName = "";
        try {
            ActivityManager activityManager =
                    (ActivityManager) (context.getSystemService(android.content.Context.ACTIVITY_SERVICE));
            // getAppTasks lists only this app's tasks, and the top activity of the first task is
            // used. An empty list or any other error gives "".
            ComponentName f = activityManager.getAppTasks().get(0).getTaskInfo().topActivity;
            topActivityClassName = f.getClassName();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return topActivityClassName;
    }

    public static String encrypt(String text) {
        String result = "";
        try {
            // Uses AES in CBC mode with PKCS5 padding. The key and IV are each the 16 bytes of a
            // fixed string, which gives AES-128.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES"), new IvParameterSpec("AES_IV__16_BYTES".getBytes()));
            // text is encoded with the platform default charset; any failure leaves the result "".
            byte[] encrypted = cipher.doFinal(text.getBytes());
            // Base64.DEFAULT wraps the output at 76 characters with line breaks and ends with a
            // newline, and callers receive these as part of the string.
            result = new String(Base64.encode(encrypted, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
