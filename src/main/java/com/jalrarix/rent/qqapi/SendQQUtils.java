/*
 * Static helpers pack share data into extras and start QQShareActivity. The single-image overload
 * sets type 2. The text-and-link overload sets type 1 and uses a default image when none is given.
 * When target_url carries notoken=true, that overload first rebuilds the URL without its token
 * parameter.
 */
package com.jalrarix.rent.qqapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class SendQQUtils {

    /**分享单图*/
    public static void shareQQ(Context context, String imageUrl, boolean isShareToQQzone) {
        Intent intent=new Intent(context, QQShareActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("imageUrl",imageUrl);
        bundle.putBoolean("isQQZone",isShareToQQzone);
        bundle.putInt("type",2);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**分享图文链接*/
    public static void shareQQ(Context context, String image_url, String title, String text, String target_url, boolean isShareToQQzone) {
        // getBooleanQueryParameter returns false when notoken is absent, so ordinary URLs are
        // passed on unchanged.
        if (Uri.parse(target_url).getBooleanQueryParameter("notoken", false)) {
            String tempUrl = Uri.parse(target_url).getScheme() + "://" + Uri.parse(target_url).getHost() + Uri.parse(target_url).getPath() + "?";
            for (String paramName : Uri.parse(target_url).getQueryParameterNames()) {
                if (!paramName.equals("token"))
                    tempUrl = tempUrl + Uri.encode(paramName) + "=" + Uri.encode(Uri.parse(target_url).getQueryParameter(paramName)) + "&";
            }
            // The trailing "&" left by the loop is trimmed before the rebuilt URL replaces
            // target_url.
            if (tempUrl.lastIndexOf("&") == tempUrl.length() - 1)
                target_url = tempUrl.substring(0, tempUrl.length() - 1);
        }
        Intent intent=new Intent(context,QQShareActivity.class);
        Bundle bundle=new Bundle();
        if (TextUtils.isEmpty(image_url))
            bundle.putString("imageUrl","http://img.example/source/images/share_default.png");
        else
            bundle.putString("imageUrl",image_url);
        bundle.putString("title",title);
        bundle.putString("text",text);
        bundle.putString("url",target_url);
        bundle.putBoolean("isQQZone",isShareToQQzone);
        bundle.putInt("type",1);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
