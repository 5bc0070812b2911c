/*
 * Sends a form-encoded POST and returns the reply body as a UTF-8 string. The streams and the
 * connection are closed on every path, and errors reach the caller as IOException.
 */
package com.jalrarix.app.analyse.http;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Posts a form to the analysis server: the fields given, plus the fixed params, and answers its
 * reply as text.
 */
public class HttpSender {

	public String post(String url, List<NameValuePair> fields, Map<String, String> params) throws IOException {
		// Copies fields so the caller's list is not changed when params are appended after them. A
		// null params map adds nothing.
		List<NameValuePair> all = new ArrayList<NameValuePair>(fields);
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				all.add(new BasicNameValuePair(e.getKey(), e.getValue()));
			}
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try {
			OutputStream out = conn.getOutputStream();
			try {
				out.write(URLEncodedUtils.format(all, "UTF-8").getBytes("UTF-8"));
			} finally {
				out.close();
			}
			// HttpURLConnection throws IOException here for a status of 400 or more, so only a
			// successful reply is returned.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			try {
				for (int n; (n = in.read(buf)) != -1; ) {
					body.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
