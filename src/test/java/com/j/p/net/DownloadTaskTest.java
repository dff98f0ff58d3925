package com.j.p.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final List<Message> messages = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper(), msg -> this.messages.add(Message.obtain(msg)));

	private void download(File file, String url) throws Exception {
		DownloadTask task = new DownloadTask(this.context, file.getPath(), "tag", 0, 0, this.handler, false, false);
		try {
			task.execute(url).get(10, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			// the hidden file mode stops the download after its progress (README)
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void downloadCreatesTheFileAndReportsTheLength() throws Exception {
		HttpServer server = LocalServer.start(200, new byte[1234], new ArrayList<>());
		File file = new File(this.context.getFilesDir(), "dir/f.bin");
		download(file, LocalServer.url(server));
		server.stop(0);

		assertTrue(file.isFile());
		Message progress = this.messages.get(0);
		assertEquals(268435456, progress.what);
		assertEquals("tag", progress.obj);
		assertEquals(1234, progress.arg1);
	}

	@Test
	public void malformedUrlEndsWith32AndALongToast() throws Exception {
		download(new File(this.context.getFilesDir(), "f.bin"), "not an address");

		assertEquals(32, this.messages.get(0).what);
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
