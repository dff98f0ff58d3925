package com.j.p.net;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.io.File;

/**
 * Runs the network start, the connection check and the download of the address it is started with.
 */
public class MSE extends Service {

	public enum State {
	}

	static NetworkCheckThread checkThread;
	static NetworkStartThread startThread;
	static String url;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				File file = new File(getFilesDir(), Uri.parse(url).getLastPathSegment());
				new DownloadTask(MSE.this, file.getPath(), url, 0, 0, this, false, false).execute(url);
			}
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		url = intent.getDataString();
		startThread = new NetworkStartThread(this, 5, this.handler, 3000);
		startThread.start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
