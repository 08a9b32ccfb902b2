package com.yd.yddashijie.http;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.yd.yddashijie.activity.R;
import com.yd.yddashijie.model.YidongApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The app's requests to its server. Each runs off the main thread and sends the handler a message
 * with the given what, whose "msg" is the response body, or "" when the request fails. method 1
 * sends a GET, 0 a POST.
 */
public class HttpInterface {
	/** The server's address. */
	public static String HOST = "http://localhost:8080";

	/**
	 * The users that userName invited; action is passed to the server unchanged.
	 */
	public static void getMyOffline(Context context, Handler handler, int method, int what,
			String action, String userName) {
		request(context, handler, method, what, "MyOffline", "action=" + action + "&userName="
				+ encode(userName));
	}

	/** The current user's posts and the posts they replied to. */
	public static void getMyInviton(Context context, Handler handler, int method, int what) {
		// Throws NullPointerException on the caller's thread when no user is logged in, because
		// getCurrentBean is then null.
		request(context, handler, method, what, "MyInviton", "userName="
				+ encode(YidongApplication.App.getCurrentBean().getPhone()));
	}

	/** Checks the code sent to phone. */
	public static void getReg_VCode(Context context, Handler handler, int method, int what,
			String phone, String code) {
		request(context, handler, method, what, "Reg_VCode", "phone=" + encode(phone) + "&code="
				+ encode(code));
	}

	/** Sends a sign-up code to phone. */
	public static void getReg_Phone(Context context, Handler handler, String phone, int method,
			int what) {
		request(context, handler, method, what, "Reg_Phone", "phone=" + encode(phone));
	}

	/**
	 * Spaces become "+" and non-ASCII characters become %XX bytes, so "a b" is sent as "a+b". A
	 * null value throws NullPointerException.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (IOException e) {
			// Never reached, since every JVM supports UTF-8.
			throw new IllegalStateException(e);
		}
	}

	private static void request(Context context, final Handler handler, final int method,
			final int what, String path, String params) {
		final String url = HOST + "/" + path;
		// Read on the caller's thread. access_id always comes first, as in
		// "access_id=...&phone=...".
		final String query = "access_id=" + context.getString(R.string.access_id) + "&" + params;
		new Thread() {
			public void run() {
				String body = "";
				try {
					// Only method 1 puts the query in the URL and only 0 writes it as a body; any
					// other value sends no query at all.
					HttpURLConnection conn = (HttpURLConnection) new URL(method == 1 ? url + "?"
							+ query : url).openConnection();
					if (method == 0) {
						// setDoOutput(true) makes HttpURLConnection send a POST.
						conn.setDoOutput(true);
						conn.getOutputStream().write(query.getBytes("UTF-8"));
					}
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) != -1;) {
						out.write(buffer, 0, n);
					}
					in.close();
					// Decoding after all bytes have arrived keeps a UTF-8 character that is split
					// across two reads whole.
					body = out.toString("UTF-8");
				} catch (IOException e) {
					// Only IOException is caught; any other exception ends the thread without
					// sending a message.
					e.printStackTrace();
				}
				// Sent after a failure too, with an empty msg, so the screen always gets an
				// answer.
				Message msg = handler.obtainMessage(what);
				Bundle data = new Bundle();
				data.putString("msg", body);
				msg.setData(data);
				handler.sendMessage(msg);
			}
		}.start();
	}
}
