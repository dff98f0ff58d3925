package com.j.p.uti;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * Writes debug lines to the log and shows short messages to the user from any thread.
 */
public final class Logger {

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void show(Context context, String text) {
		show(context, text, false);
	}

	public static void show(final Context context, final String text, final boolean longer) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, longer ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		});
	}
}
