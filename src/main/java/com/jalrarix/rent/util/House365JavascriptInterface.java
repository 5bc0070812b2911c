/*
 * Gathers helpers that read app state from RentApp. It builds a URL-encoded query of device, user,
 * city, version and channel parameters, reports login state and forwards login requests to a
 * registered listener. It also keeps an in-memory string map and copies text to the system
 * clipboard. setOnLoginListener must be called before login, or login only logs an error.
 */
package com.jalrarix.rent.util;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.rent.ui.activity.RentApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class House365JavascriptInterface {
	private Context context;
	private HashMap<String, String> values = new HashMap<String, String>();
	private OnLoginListener mOnLoginListener = null;

	public House365JavascriptInterface(Context context) {
		this.context = context;
	}

	public String getDeviceInfo() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("deviceid", RentApp.getInstance().getDeviceIdString()));
		// u_id and phone are added only when a current user exists; the other keys are always
		// present.
		if (RentApp.getInstance().getCurrentUser() != null) {
			params.add(new BasicNameValuePair("u_id", RentApp.getInstance().getCurrentUser().getUid()));
			params.add(new BasicNameValuePair("phone", RentApp.getInstance().getCurrentUser().getTelno()));
		}

		params.add(new BasicNameValuePair("city", RentApp.getInstance().getCity()));
		params.add(new BasicNameValuePair("v", RentApp.getInstance().getVersion()));
		params.add(new BasicNameValuePair("client", "zsb"));
		params.add(new BasicNameValuePair("api_key", "android"));
		params.add(new BasicNameValuePair("app_channel",
				CorePreferences.getInstance(RentApp.getInstance()).getCoreConfig()
						.getAnalyseChannel()));
		// URLEncodedUtils.format joins the pairs as key=value separated by &, percent-encoding
		// them in UTF-8.
		return URLEncodedUtils.format(params, "UTF-8");
	}

	public boolean isLogin() {
		// Logged in means a current user exists and getTelno() returns a non-empty value.
		return (RentApp.getInstance().getCurrentUser() != null && !TextUtils.isEmpty(RentApp.getInstance()
				.getCurrentUser().getTelno()));
	}

   public void login(){
        if(mOnLoginListener != null){
            mOnLoginListener.onLogin();
        }else{
            CorePreferences.ERROR("OnLoginLister is not set.");
        }
    }

	public void setValue(String name, String value) {
		// A repeated name overwrites the earlier value, and getValue returns null for a name that
		// was never set.
		values.put(name, value);
	}

	public String getValue(String name) {
		return values.get(name);
	}

    public void copyToClipboard(String clipStr) {
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // clipStr must not be null, because it is trimmed. Leading and trailing whitespace is
        // removed before the text is copied.
        clipboardManager.setText(clipStr.trim());
    }

    public void setOnLoginListener(OnLoginListener loginListener){
        this.mOnLoginListener = loginListener;
    }
    
    public interface OnLoginListener{
        public void onLogin();
    }
}
