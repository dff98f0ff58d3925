package com.j.p.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Reads the state of the active network and checks that the served address answers.
 */
final class NetworkChecker {

	enum NetworkState { READY, RETRY, FAILED, DENIED, UNKNOWN }

	static NetworkState getState(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null) {
			return NetworkState.UNKNOWN;
		}
		switch (info.getDetailedState()) {
			case CONNECTED:
				return NetworkState.READY;
			case CONNECTING:
			case AUTHENTICATING:
			case OBTAINING_IPADDR:
				return NetworkState.RETRY;
			case FAILED:
				return NetworkState.FAILED;
			case BLOCKED:
				return NetworkState.DENIED;
			default:
				return NetworkState.UNKNOWN;
		}
	}

	/**
	 * Returns the status code of a HEAD request to the served address when it is below 400,
	 * -9 when the server refuses it, -2 when the address is malformed and 0 when it may be tried again.
	 */
	static int check(Context context) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(MSE.url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod("HEAD");
			int status = connection.getResponseCode();
			return status < 400 ? status : -9;
		} catch (MalformedURLException e) {
			return -2;
		} catch (IOException e) {
			return 0;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
