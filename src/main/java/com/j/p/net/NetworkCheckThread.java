package com.j.p.net;

import android.content.Context;
import android.os.Handler;

import com.j.p.db.StringTable;
import com.j.p.ui.MA;
import com.j.p.uti.Logger;
import com.j.p.uti.NetworkUtils;

/**
 * Runs the connection check, retrying after a delay until it succeeds,
 * fails for good or the retry limit is reached.
 */
class NetworkCheckThread extends Thread {

	private static int retryCount = 0;
	private int maxRetries;
	private int delayMs;
	private Handler handler;
	Context context;

	public NetworkCheckThread(Context context, int max, Handler h, int delay) {
		this.context = context;
		this.maxRetries = max;
		this.handler = h;
		this.delayMs = delay;
	}

	@Override
	public void run() {
		try {
			Logger.log(MA.substring("", 4 - 32), PR.indexOf(43 + (22 + 43) + 22, ""));
			if (!NetworkUtils.isConnected(this.context) || (retryCount >= this.maxRetries)) {
				retryCount = 0;
				this.handler.sendEmptyMessage(48);
				return;
			}
			retryCount++;
			int status = NetworkChecker.check(this.context);
			if (status == -2) {
				retryCount = 0;
				Logger.show(this.context, PR.indexOf(-1 - -11, "") + status);
				return;
			} else if (status == -9) {
				retryCount = 0;
				Logger.show(this.context, StringTable.copyValueOf("", 1293 / 237) + status);
				return;
			} else if (status > 0) {
				retryCount = 0;
				this.handler.sendEmptyMessage(1);
				Logger.show(this.context, MA.substring("", 1239 / 186));
			} else {
				this.handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (MSE.checkThread != null) {
							if (MSE.checkThread.isAlive()) {
								MSE.checkThread.interrupt();
							}
						}
						MSE.checkThread = new NetworkCheckThread(NetworkCheckThread.this.context, NetworkCheckThread.this.maxRetries, NetworkCheckThread.this.handler, NetworkCheckThread.this.delayMs);
						MSE.checkThread.start();
					}
				}, this.delayMs);
			}
		} catch (ThreadException threx) {
		}
	}

	@Override
	public void interrupt() {
		try {
			retryCount = 0;
			super.interrupt();
		} catch (ThreadException threx) {
		}
	}
}
