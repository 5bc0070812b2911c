/*
 * Turns scanned QR content into an action. handleResult, which overrides the base scan activity,
 * takes decoded text. The title bar's right button lets the user pick a gallery image, which
 * ScanTask decodes with ZXing and passes to the same getCode. getCode strips a format prefix and
 * then dispatches on URL patterns: one pattern fills query fields, invite-code URLs go to
 * SendInviteCodeTask, and coupon-list URLs just close the screen. Any other content opens
 * UrlGetActivity with both the raw URL and the parameter-augmented URL.
 */
package com.jalrarix.rent.ui.widget.barcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalrarix.common.util.UriUtil;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.widget.qrcode.RGBLuminanceSource;
import com.jalrarix.rent.ui.widget.qrcode.UrlGetActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class CaptureActivity extends BaseScanActivity {
    private static final String TAG = CaptureActivity.class.getSimpleName();
    public static final String EXTRA_TITLE = "TITLE";
    /**
     * qr_id, qr_type and p are filled from the query string of the first URL pattern matched in
     * getCode.
     */
    private String qr_id;
    private String qr_type;
    private String p;
    public final static String EXTRA_RESULT = "RESULT";
    /**
     * Request code for the image chooser; onActivityResult acts only on this code combined with
     * RESULT_OK.
     */
    private final int REQUEST_CODE = 1;

    @Override
    public View getTitleView() {
        View view = LayoutInflater.from(this).inflate(R.layout.default_title_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.header_title);
        textView.setText("扫一扫");
        view.findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView text = (TextView) view.findViewById(R.id.tv_title_right);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT); // "android.intent.action.GET_CONTENT"
                innerIntent.setType("image/*");
                Intent wrapperIntent = Intent.createChooser(innerIntent, "选择二维码图片");
                startActivityForResult(wrapperIntent, REQUEST_CODE);
            }
        });
        return view;
    }

    @Override
    public void handleResult(String result) {
        // Empty text shows a toast, but the activity finishes in either case, so a failed live
        // scan also closes the screen.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "抱歉，没有识别出来~", Toast.LENGTH_SHORT).show();
        } else {
            getCode(result);
        }
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    // The chooser can return no intent or no URI when nothing was picked; the
                    // scanner then stays open.
                    if (data == null || data.getData() == null)
                        break;
                    //获取选择照片的数据视图
                    Uri uri = data.getData();
                    //获取图片的路径
                    String photo_path = UriUtil.getPath(this, uri);
                    // Path resolution can yield an empty string, in which case no decode starts;
                    // otherwise ScanTask decodes the image while showing the scanning message.
                    if (!TextUtils.isEmpty(photo_path))
                        new ScanTask(this, R.string.msg_scaning, photo_path).execute();
                    break;
            }
        }
    }

    /**
     * 扫描二维码图片的方法
     */
    public Result scanningImage(String path) {
        // Returns null for an empty path and for any decode failure; ScanTask turns that null into
        // a toast.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true; //先获取原大小
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // The sample size scales the height toward about 480 px by truncating division. A 2000 px
        // tall image gives 2000/480 = 4.16, truncated to 4, so it decodes at about 500 px. Any
        // image under 480 px gives 0, which is raised to 1, meaning full size.
        int sampleSize = (int) (options.outHeight / (float) 480);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        Bitmap scanBitmap = BitmapFactory.decodeFile(path, options);

        // The pixels pass through a luminance source and a hybrid binarizer into a QR-only reader,
        // so other barcode formats in the picture are not found.
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {

            return reader.decode(bitmap1, hints);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void getCode(String result) {
        // ScanTask builds "FORMAT:text", and a QR result's format prints as QR_CODE, so removing
        // the prefix leaves the bare content. replace removes every occurrence, not just a leading
        // one.
        result = result.replace("QR_CODE:", "");
        // The tests run in order, so content matching the first pattern never reaches the invite
        // or coupon checks.
        if (result.contains("http://app.qrhost.example/ver.php")) {
            Map<String, String> params = getQueryParams(result);
            qr_id = params.get("id").toString();
            qr_type = params.get("type").toString();
            p = params.get("p");
            String city = params.get("city");
            if(!TextUtils.isEmpty(city)){
            }
            finish();
            return;
        } else if (result.contains("http://m.qrhost.example/") && result.contains("event=invitecode") && result.contains("app=invite") && result.contains("act=scan")) {
            //邀请码二维码
            result = UrlGetActivity.generateUrlWithSystemParam(this, result);
            // The augmented URL is sent only when non-empty; SendInviteCodeTask finishes the
            // activity after its toast.
            if (!StringUtils.isEmpty(result))
                new SendInviteCodeTask(this, R.string.msg_send_invitecode_loading, result).execute();
            return;

        } else if (result.contains("http://m.qrhost.example/") && result.contains("app=coupon") && result.contains("act=coupon_list")) {
            finish();
            return;
        }
        // The fallback for every other content, including plain text that is not a URL.
        Intent intent = new Intent(this, UrlGetActivity.class);
        intent.putExtra(UrlGetActivity.INTENT_ORIGINAL_URL, result);
        intent.putExtra(UrlGetActivity.INTENT_URL, UrlGetActivity.generateUrlWithSystemParam(this, result));
        startActivity(intent);
        finish();


    }

    private class SendInviteCodeTask extends CommonAsyncTask<CommonResultInfo> {
        private String mUrl;
        private Context context;

        public SendInviteCodeTask(Context context, int msgId, String url) {
            super(context, msgId);
            this.mUrl = url;
            this.context = context;
        }

        @Override
        public CommonResultInfo onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
            return null;
        }

        @Override
        public void onAfterDoInBackgroup(CommonResultInfo commonResultInfo) {
            // A null result shows the generic request-error string; a non-null result shows the
            // server message.
            if (commonResultInfo != null) {
                if (commonResultInfo.getResult() == 1 || commonResultInfo.getResult() == 2) {
                    ActivityUtil.showToast(context, commonResultInfo.getMsg());
                } else {
                    ActivityUtil.showToast(context, commonResultInfo.getMsg());
                }
            } else {
                ActivityUtil.showToast(context, R.string.text_http_request_error);
            }
            // Finishes in both cases, so the scanner closes after an invite attempt.
            CaptureActivity.this.finish();
        }
    }

    /**
     * Decodes a picked image through scanningImage, then rebuilds "FORMAT:text" for getCode, which
     * strips the QR_CODE prefix.
     */
    private class ScanTask extends CommonAsyncTask<Result> {

        String photo_path;

        public ScanTask(Context context, int msgId, String path) {
            super(context, msgId);
            this.photo_path = path;
        }

        @Override
        public Result onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
            return scanningImage(photo_path);
        }

        @Override
        public void onAfterDoInBackgroup(Result result) {
            if (result != null) {
                String type = result.getBarcodeFormat().toString();
                String content = type + ":" + result.getText();
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getCode(content);
            } else {
                // On a failed image decode the activity stays open, unlike a failed live scan.
                Toast.makeText(CaptureActivity.this, "抱歉，没有识别出来~", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Takes only the text between the first and second "?", so anything after a second "?" is
     * dropped. With no "?" it returns an empty map. A repeated key keeps its last value. Example:
     * "x?id=5&type=a%20b&flag" gives id=5, type="a b" and flag="".
     */
    public static Map<String, String> getQueryParams(String url) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            String[] urlParts = url.split("\\?");
            if (urlParts.length > 1) {
                String query = urlParts[1];
                for (String param : query.split("&")) {
                    // Both halves are URL-decoded. A value containing "=" keeps only the text
                    // before the second "=", so "k=a=b" gives k="a".
                    String[] pair = param.split("=");
                    String key = URLDecoder.decode(pair[0], "UTF-8");
                    String value = "";
                    if (pair.length > 1) {
                        value = URLDecoder.decode(pair[1], "UTF-8");
                    }
                    params.put(key, value);
                }
            }
            return params;
        } catch (UnsupportedEncodingException ex) {
            // UTF-8 is a charset every Java platform must support, so this wraps a checked
            // exception that cannot occur.
            throw new AssertionError(ex);
        }
    }
}
