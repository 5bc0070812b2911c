/*
 * An OkHttp interceptor that looks for the marker "needEncryption=1" in a form-encoded request
 * body. When the marker is found, it removes it, rebuilds the remaining pairs as a JSON map and
 * replaces the body with a single POST field holding the AES-CBC encrypted JSON in Base64.
 * Requests with no body, or without the marker, go on unchanged.
 */
package com.jalrarix.rent.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class ParamsEncryptionInterceptor implements Interceptor {
    public static final String TAG = "ParamsEncryptionInterceptor";
    /**
     * The CBC IV must be exactly 16 bytes, and the AES key must be 16, 24 or 32 bytes.
     */
    private static final String algorithm = "AES/CBC/PKCS5Padding";
    private static final String key = "YOUR_AES_KEY_16B";
    private static final String iv = "YOUR_AES_IV_16BY";
    /**
     * The single form field name the encrypted payload is sent under.
     */
    private static final String paramKey = "cfe";
    public static final String needEncryption = "needEncryption=1";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request mRequest = chain.request();
        RequestBody mBody = mRequest.body();
        // Requests without a body, such as plain GETs, skip all of this.
        if (mBody != null) {
            Buffer mBuffer = new Buffer();
            mBody.writeTo(mBuffer);//将RequestBody的数据写入Buffer缓存
            // Reading a clone leaves mBuffer's own bytes unread.
            String oldRequest = mBuffer.clone().readUtf8();
            boolean isParamsEncryption = oldRequest.contains(needEncryption);
            if (!TextUtils.isEmpty(oldRequest) && isParamsEncryption) {
                // For example, "needEncryption=1&a=1&b=2" becomes "&a=1&b=2", and the leading "&"
                // is then cut. A marker in the middle leaves "&&", whose empty piece the loop
                // skips.
                oldRequest = oldRequest.replace(needEncryption, "");
                if (oldRequest.startsWith("&"))
                    oldRequest = oldRequest.substring(1);
                mRequest = generateEncryptRequest(mRequest, oldRequest);
            }
            mBuffer.close();
        }
        return chain.proceed(mRequest);
    }

    /**
     * 生产新的加密参数请求
     */
    private Request generateEncryptRequest(Request originalRequest, String oldRequest) throws UnsupportedEncodingException {
        HashMap<String, Object> params = new HashMap<>();
        String[] kvSplit = oldRequest.split("&");
        for (String kv : kvSplit) {
            if (!TextUtils.isEmpty(kv)) {
                String[] keyAndValue = kv.split("=");
                // "a=" and "a" are dropped. "a=b=c" keeps only "b", because anything after a
                // second "=" is lost.
                if (keyAndValue.length > 1) {
                    // decoded after the split, so a typed & or = stays in its value
                    String key = URLDecoder.decode(keyAndValue[0], "UTF-8");
                    String value = URLDecoder.decode(keyAndValue[1], "UTF-8");
                    // A value like %5B%22x%22%5D decodes to ["x"] and is stored as a String[], so
                    // it becomes a JSON array. If parsing fails, the raw text is kept.
                    if (value.startsWith("[")) {
                        try {
                            params.put(key, new Gson().fromJson(value, String[].class));
                        } catch (JsonParseException e) {
                            params.put(key, value);
                        }
                    } else {
                        params.put(key, value);
                    }
                }
            }
        }
        // If a key repeats, the last value wins. HashMap gives the JSON keys no fixed order.
        String json = new Gson().toJson(params);
        RequestBody formBody = new FormBody.Builder().add(paramKey, encrypt(json)).build();
        // Headers and URL are kept, but the method becomes POST with the new form body.
        return originalRequest.newBuilder().post(formBody).build();
    }

    /**
     * CBC 加密
     *
     * @param data 需要加密内容
     */
    private String encrypt(String data) {
        String encodeBase64String = "";
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] encrypted = cipher.doFinal(data.getBytes());
            // Base64.DEFAULT wraps its output at 76 characters and ends it with a newline.
            encodeBase64String = new String(Base64.encode(encrypted, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodeBase64String;
    }

}
