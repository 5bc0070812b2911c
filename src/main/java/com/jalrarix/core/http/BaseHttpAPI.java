package com.jalrarix.core.http;

import android.content.Context;

import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.DeviceUtil;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * The app's HTTP client: GET with query parameters and POST of a body, failing with
 * NetworkUnavailableException when the device is offline and HtppApiException when the request
 * fails or the server answers with an error status.
 */
public abstract class BaseHttpAPI {
	protected final Context context;
	private String encode = "UTF-8";

	public BaseHttpAPI(Context context) {
		this.context = context;
	}

	/** Connect and read timeout in ms. */
	public int setConnectTimeOut() {
		return 15000;
	}

	/** The charset parameters are encoded in. */
	public void setEncode(String encode) {
		this.encode = encode;
	}

	protected String getEncode() {
		return encode;
	}

	/** GET url with params as its query; the caller closes the returned body. */
	public InputStream getWithStream(String url, List<NameValuePair> params)
			throws NetworkUnavailableException, HtppApiException {
		if (params != null && !params.isEmpty()) {
			url += (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(params, encode);
		}
		return open(url, null, null);
	}

	/** Sends body (when not null) with the given content type and opens the answer. */
	protected InputStream open(String url, String contentType, Body body)
			throws NetworkUnavailableException, HtppApiException {
		if (!DeviceUtil.isNetConnect(context)) {
			throw new NetworkUnavailableException("network unavailable");
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(setConnectTimeOut());
			conn.setReadTimeout(setConnectTimeOut());
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", contentType);
				OutputStream out = conn.getOutputStream();
				try {
					body.writeTo(out);
				} catch (IOException e) {
					try {
						out.close();
					} catch (IOException ignored) {
					}
					conn.disconnect();
					throw e;
				}
				out.close();
			}
			int code = conn.getResponseCode();
			if (code >= 400) {
				conn.disconnect();
				throw new HtppApiException("HTTP " + code + " for " + url, null);
			}
			return conn.getInputStream();
		} catch (IOException e) {
			throw new HtppApiException(url, e);
		}
	}

	protected interface Body {
		void writeTo(OutputStream out) throws IOException;
	}
}
