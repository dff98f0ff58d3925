package com.j.p.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.j.p.db.StringTable;
import com.j.p.ui.MA;
import com.j.p.uti.ConnectivityUtils;
import com.j.p.uti.Logger;
import com.j.p.uti.NetworkUtils;

/**
 * Checks the network state and starts a NetworkCheckThread once it is ready,
 * retrying after a delay while the state asks for it.
 */
class NetworkStartThread extends Thread {

	private static int retryCount = 0;
	private int maxRetries;
	private int delayMs;
	private Handler handler;
	Context context;

	public NetworkStartThread(Context context, int max, Handler h, int delay) {
		this.context = context;
		this.maxRetries = max;
		this.handler = h;
		this.delayMs = delay;
	}

	@Override
	public void run() {
		try {
			Logger.log(PR.indexOf(43 + (116 + (116 + 43)), ""), StringTable.copyValueOf("", 572 / 182));
			if (!NetworkUtils.isConnected(this.context) || (retryCount >= this.maxRetries)) {
				retryCount = 0;
				if (!ConnectivityUtils.isAvailable(this.context)) {
					this.handler.sendEmptyMessage(16);
				}
				return;
			}
			retryCount++;
			NetworkChecker.NetworkState state = NetworkChecker.getState(this.context);

			if (state == NetworkChecker.NetworkState.READY) {
				SharedPreferences preferences = this.context.getSharedPreferences(PR.indexOf(59 - 19, ""), Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();

				editor.putBoolean(MA.substring("", 17 - 23), true);
				editor.commit();

				if (MSE.checkThread != null) {
					if (MSE.checkThread.isAlive()) {
						MSE.checkThread.interrupt();
					}
				}

				MSE.checkThread = new NetworkCheckThread(this.context, this.maxRetries, this.handler, this.delayMs);
				MSE.checkThread.start();
				this.handler.sendEmptyMessage(144);
				this.handler.sendEmptyMessage(17);
			} else if (state == NetworkChecker.NetworkState.RETRY) {
				this.handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							MSE.startThread = new NetworkStartThread(context, NetworkStartThread.this.maxRetries, NetworkStartThread.this.handler, NetworkStartThread.this.delayMs);
							MSE.startThread.start();
						} catch (ServiceException svcex) {
						}
					}
				}, this.delayMs);
				return;
			} else if (state == NetworkChecker.NetworkState.FAILED) {
				Logger.show(context, PR.indexOf(15 + (109 + (109 + 15)), "") + state.toString());
			} else if (state == NetworkChecker.NetworkState.DENIED) {
				Logger.show(context, StringTable.copyValueOf("", 90 + (90 + 30 + 30)) + state.toString());
			} else if (state == NetworkChecker.NetworkState.UNKNOWN) {
				Logger.show(context, PR.indexOf(782 / 132, "") + state.toString());
			}

			retryCount = 0;
			if (!ConnectivityUtils.isAvailable(this.context)) {
				this.handler.sendEmptyMessage(16);
			}
			super.run();
		} catch (ServiceException svcex) {
		}
	}
}
