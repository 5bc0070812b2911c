/*
 * Builds on BaseHttpAPI's open to turn JSON answers into text, single beans or lists of beans.
 * Each call goes out through getWithStream or open, read drains and closes the body into a string,
 * and parse or the list loop hands the JSON to ReflectUtil.copy with the class of the sample
 * object. Network and HTTP failures pass through unchanged, while any failure turning text into
 * beans becomes HttpParseException. With checkParm the parameters first go through filled.
 */
package com.jalrarix.core.http;

import android.content.Context;

import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.bean.VersionInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.reflect.ReflectUtil;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Calls that answer JSON: as text, or copied into a bean of the type of the object passed in.
 * With checkParm a parameter whose value is empty is left out of the request.
 */
public abstract class HttpAPIAdapter extends BaseHttpAPI {
	public static final String CHARENCODE = "UTF-8";

	public HttpAPIAdapter(Context context) {
		super(context);
	}

	/** The newest version of the app the server offers. */
	public abstract VersionInfo getAppNewVersion() throws HtppApiException, NetworkUnavailableException, HttpParseException;

	public String getWithString(String url, List<NameValuePair> params)
			throws HtppApiException, NetworkUnavailableException {
		return getWithString(url, params, false);
	}

	public String getWithString(String url, List<NameValuePair> params, boolean checkParm)
			throws HtppApiException, NetworkUnavailableException {
		// filled returns a new list, so the caller's params are left as they were.
		return read(getWithStream(url, checkParm ? filled(params) : params));
	}

	/** The answer of a GET, as text. */
	public String get(String url, List<NameValuePair> params, boolean checkParm)
			throws HtppApiException, NetworkUnavailableException, IOException {
		return getWithString(url, params, checkParm);
	}

	/** The answer of a form POST, as text. */
	public String post(String url, List<NameValuePair> params) throws HtppApiException, NetworkUnavailableException, IOException {
		// The form is percent-encoded with getEncode(), so the body bytes are plain ASCII.
		final byte[] form = URLEncodedUtils.format(params, getEncode()).getBytes();
		return read(open(url, "application/x-www-form-urlencoded", out -> out.write(form)));
	}

	/** A GET whose answer is a JSON array, each element copied into a bean of object's type. */
	@SuppressWarnings("unchecked")
	public <T> List<T> getWithList(String url, List<NameValuePair> params, T object, boolean checkParm)
			throws HtppApiException, NetworkUnavailableException, HttpParseException {
		List<T> list = new ArrayList<T>();
		try {
			for (com.google.gson.JsonElement e : JsonUtil.getJsonElement(getWithString(url, params, checkParm)).getAsJsonArray()) {
				// object only supplies the class; each array element becomes a fresh instance, and
				// object itself is never filled.
				list.add((T) ReflectUtil.copy(object.getClass(), e));
			}
		} catch (HtppApiException | NetworkUnavailableException e) {
			throw e;
		} catch (Exception e) {
			// Covers a body that is not a JSON array as well as a failed copy.
			throw new HttpParseException("parse list of " + object.getClass().getSimpleName() + " failed", e);
		}
		return list;
	}

	public <T> T getWithObject(String url, List<NameValuePair> params, T object, boolean checkParm)
			throws HtppApiException, NetworkUnavailableException, HttpParseException {
		return parse(getWithString(url, params, checkParm), object);
	}

	public <T> T getWithObject(String url, Map<String, String> params, T object, boolean checkParm)
			throws HtppApiException, NetworkUnavailableException, HttpParseException {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Map order decides query order; a null value is kept unless checkParm drops it.
		for (Map.Entry<String, String> e : params.entrySet()) {
			list.add(new BasicNameValuePair(e.getKey(), e.getValue()));
		}
		return getWithObject(url, list, object, checkParm);
	}

	/** POSTs params as a form. */
	public <T> T postWithObject(String url, List<NameValuePair> params, T object)
			throws HtppApiException, NetworkUnavailableException, HttpParseException {
		final byte[] form = URLEncodedUtils.format(params, getEncode()).getBytes();
		return parse(read(open(url, "application/x-www-form-urlencoded", out -> out.write(form))), object);
	}

	/** POSTs a multipart body (files and fields). */
	public <T> T postWithObject(String url, final MultipartEntity entity, T object)
			throws HtppApiException, NetworkUnavailableException, HttpParseException {
		// The entity supplies both the multipart content type, with its boundary, and the body
		// writer.
		return parse(read(open(url, entity.getContentType().getValue(), entity::writeTo)), object);
	}

	private List<NameValuePair> filled(List<NameValuePair> params) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		if (params != null) {
			for (NameValuePair p : params) {
				// Drops pairs whose value is null or empty; a null list gives an empty list, so no
				// query is added.
				if (p.getValue() != null && p.getValue().length() > 0) list.add(p);
			}
		}
		return list;
	}

	private String read(InputStream in) throws HtppApiException {
		try (InputStream body = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1; ) {
				out.write(buf, 0, n);
			}
			in.close();
			// Decoded with getEncode(), the same charset used for parameters, UTF-8 unless
			// changed.
			return out.toString(getEncode());
		} catch (IOException e) {
			throw new HtppApiException("read failed", e);
		}
	}

	@SuppressWarnings("unchecked")
	private <T> T parse(String json, T object) throws HttpParseException {
		try {
			// When the JSON is not an object, copy returns a freshly constructed, unfilled bean
			// instead of failing.
			return (T) ReflectUtil.copy(object.getClass(), JsonUtil.getJsonElement(json));
		} catch (Exception e) {
			throw new HttpParseException("parse " + object.getClass().getSimpleName() + " failed", e);
		}
	}
}
