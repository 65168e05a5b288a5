/*
 * Shared HTTP client: init must run before getInstance, which returns null until then, and the
 * constructor installs a process-wide CookieManager so HttpURLConnection keeps session cookies
 * across requests. get and post form-encode their parameters and both end in open, which can swap
 * the host and throws on any status other than 200.
 */
package com.brabelio.lib.loader;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 访问服务器的 HTTP 客户端. 会话 cookie 由同一个 CookieManager 保存.
 * 设置了系统属性 api.server (如 http://127.0.0.1:8089) 时, 以它替换地址中的协议和主机.
 */
public class HttpClient {
	private static HttpClient instance;

	private HttpClient() {
		CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
	}

	public static synchronized void init(Context context) {
		if (instance == null) {
			instance = new HttpClient();
		}
	}

	public static HttpClient getInstance() {
		return instance;
	}

	public InputStream get(String url, Map<String, String> params) throws IOException {
		String query = encode(params);
		if (query.length() > 0) {
			// With a url ending in ?a=list and params pageno=2, the result ends in
			// ?a=list&pageno=2; an empty map leaves the url unchanged.
			url += (url.contains("?") ? "&" : "?") + query;
		}
		return open(url, null);
	}

	public InputStream post(String url, Map<String, String> params) throws IOException {
		return open(url, encode(params));
	}

	private InputStream open(String url, String body) throws IOException {
		String server = System.getProperty("api.server");
		if (server != null && server.length() > 0) {
			// The regex strips the scheme and host, everything before the first / or ?, so the
			// path and query are kept and the property value must supply its own scheme.
			url = server + url.replaceFirst("^[a-z]+://[^/?]*", "");
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		// A non-null body, even the empty one an empty map gives, makes this a POST.
		if (body != null) {
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		// The thrown message carries the status and the url after any host swap; on success the
		// caller owns the returned stream and must read and close it.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
		}
		return conn.getInputStream();
	}

	private static String encode(Map<String, String> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=');
				// A null value still emits its key, as key= with nothing after it.
				if (e.getValue() != null) {
					sb.append(URLEncoder.encode(e.getValue(), "UTF-8"));
				}
			}
		}
		return sb.toString();
	}
}
