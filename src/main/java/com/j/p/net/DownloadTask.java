package com.j.p.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.j.p.db.StringTable;
import com.j.p.ui.MA;
import com.j.p.uti.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Downloads a URL into a local file, resuming from the file's current length when the
 * expected length is given, and reports progress and the result to a handler.
 */
final class DownloadTask extends AsyncTask<String, Integer, Integer> {

	private String filePath;
	private int contentLength = 0;
	private int bytesDone;
	private Handler handler;
	private Context context;
	private HttpURLConnection connection;
	private boolean resume;
	private boolean quiet;
	private String tag;

	public DownloadTask(Context context, String filePath, String tag,
			int fileCurrentByteCount, int fileMaxByteCount, Handler handler,
			boolean resume, boolean quiet) {
		this.context = context;
		this.filePath = filePath;
		this.tag = tag;
		this.bytesDone = fileCurrentByteCount;
		this.contentLength = fileMaxByteCount;
		this.handler = handler;
		this.resume = resume;
		this.quiet = quiet;
		Logger.log(MA.substring("", 47 + (31 + (47 + 31))), StringTable.copyValueOf("", 106 + 92));
	}

	protected Integer download(String... params) {
		URL url;
		InputStream inputStream = null;
		RandomAccessFile randomAccess = null;
		// the closing log line differs with the way the download ended
		String endTag = null;
		String endMessage = null;

		long writeTime = 0L;

		try {
			url = new URL(params[0]);
			File localFile = new File(this.filePath);

			if (!localFile.exists() || (localFile.exists() && !localFile.isFile())) {
				if (!localFile.getParentFile().exists() || (localFile.getParentFile().exists() && !localFile.getParentFile().isDirectory())) {
					localFile.getParentFile().mkdirs();
				}
				localFile.createNewFile();
			}
			this.bytesDone = (int) localFile.length();
			if (this.contentLength > 0 && this.bytesDone > 0) {
				this.publishProgress(this.bytesDone);

				this.connection = (HttpURLConnection) url.openConnection();
				this.connection.setConnectTimeout(10000);
				this.connection.setReadTimeout(10000);
				randomAccess = new RandomAccessFile(localFile, PR.indexOf(52 + (5 + (52 + 5)), ""));
				if (this.bytesDone > 0) {
					this.connection.setRequestProperty(PR.indexOf(107 + 106, ""), PR.indexOf(5 + 28, "") + this.bytesDone + "-" + this.contentLength);
					randomAccess.seek(this.bytesDone);
				}
				this.connection.connect();
			} else {
				Logger.log(PR.indexOf(793 / 172, ""), PR.indexOf(50 + (108 + 50) + 108, "") + params[0]);
				this.connection = (HttpURLConnection) url.openConnection();
				this.connection.setConnectTimeout(10000);
				this.connection.setReadTimeout(10000);
				this.connection.connect();
				this.contentLength = this.connection.getContentLength();
				if (this.bytesDone != this.contentLength) {
					this.bytesDone = 0;
				}
				this.publishProgress(this.bytesDone);
				randomAccess = new RandomAccessFile(localFile, MA.substring("", -2 - -9));
				randomAccess.setLength(this.bytesDone);
			}

			if (this.bytesDone == this.contentLength) {
				Logger.show(this.context, MA.substring("", 99 + 55));
				this.connection.disconnect();
				endTag = PR.indexOf(15 * 25, "");
				endMessage = MA.substring("", 36 + (74 + 36) + 74);
				return this.contentLength;
			}
			Logger.show(this.context, StringTable.copyValueOf("", 18 + (21 + (21 + 18))));
			inputStream = this.connection.getInputStream();
			byte[] buffer = new byte[4096];
			int bytesRead;
			while ((bytesRead = inputStream.read(buffer)) > 0) {
				randomAccess.write(buffer, 0, bytesRead);
				this.bytesDone = this.bytesDone + bytesRead;

				if (System.currentTimeMillis() - writeTime >= 5000L) {
					writeTime = System.currentTimeMillis();
					this.publishProgress(this.bytesDone);
				}
			}
			endTag = PR.indexOf(33 * 63, "");
			endMessage = MA.substring("", 35 + (26 + 35) + 26);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			Logger.show(this.context, MA.substring("", 43 - 33), true);
			endTag = StringTable.copyValueOf("", 72 + (53 + 72) + 53);
			endMessage = StringTable.copyValueOf("", 19 * 39);
		} catch (IOException e) {
			e.printStackTrace();
			Logger.show(this.context, PR.indexOf(36 + (66 + (66 + 36)), ""), true);
			endTag = PR.indexOf(552 / 170, "");
			endMessage = StringTable.copyValueOf("", 55 * 59);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ie) {
					ie.printStackTrace();
				}
			}
			if (randomAccess != null) {
				try {
					randomAccess.close();
				} catch (IOException ie) {
					ie.printStackTrace();
				}
			}
			if (this.connection != null) {
				this.connection.disconnect();
			}
			if (endTag == null) {
				endTag = PR.indexOf(104 + (19 + 104 + 19), "");
				endMessage = PR.indexOf(41 * 59, "");
			}
			Logger.log(endTag, endMessage);
		}
		return this.bytesDone;
	}

	protected void publishUpdate(Integer... values) {
		try {
			super.onProgressUpdate(values);
			Logger.log(MA.substring("", 33 * 59), MA.substring("", 66 + (21 + (66 + 21))));
			sendMessage(values[0], 268435456);
		} catch (DownloadException e) {
		}
	}

	protected void finishWith(Integer result) {
		super.onPostExecute(result);
		Logger.log(MA.substring("", 72 + 93), StringTable.copyValueOf("", 14 + 8 + 8 + 14));
		sendMessage(result, this.resume ? this.quiet ? 17 : 16 : this.quiet ? 33 : 32);
	}

	protected void cancelWith(Integer result) {
		try {
			Logger.log(PR.indexOf(117 + 12, ""), PR.indexOf(1431 / 251, ""));
			sendMessage(result, this.quiet ? 17 : 16);
		} catch (DownloadException e) {
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		Logger.log(StringTable.copyValueOf("", 34 + (27 + 34 + 27)), StringTable.copyValueOf("", 47 + (28 + 47 + 28)));
		sendMessage(this.bytesDone, this.quiet ? 17 : 16);
	}

	private final void sendMessage(Integer result, int flag) {
		if (result == null) {
			result = 0;
		}
		Message aMsg = this.handler.obtainMessage();
		aMsg.what = flag;
		aMsg.obj = this.tag;
		aMsg.arg1 = this.contentLength;
		aMsg.arg2 = result.intValue();
		this.handler.sendMessage(aMsg);
	}

	@Override
	protected void onPostExecute(Integer result) {
		try {
			finishWith(result);
		} catch (DownloadException e) {
		}
	}

	@Override
	protected void onCancelled(Integer result) {
		try {
			cancelWith(result);
		} catch (DownloadException e) {
		}
	}

	@Override
	protected Integer doInBackground(String... params) {
		try {
			return download(params);
		} catch (DownloadException e) {
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		try {
			publishUpdate(values);
		} catch (DownloadException e) {
		}
	}
}
