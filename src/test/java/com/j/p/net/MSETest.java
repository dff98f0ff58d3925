package com.j.p.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MSETest {

	@Test
	public void startChecksTheAddressThenDownloadsItIntoTheFilesFolder() throws Exception {
		List<String> methods = new CopyOnWriteArrayList<>();
		HttpServer server = LocalServer.start(200, new byte[100], methods);
		Intent intent = new Intent().setData(Uri.parse(LocalServer.url(server)));
		MSE service = Robolectric.buildService(MSE.class, intent).create().startCommand(0, 1).get();
		File file = new File(service.getFilesDir(), "f.bin");
		for (int i = 0; i < 200 && !(methods.size() == 2 && file.exists()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		server.stop(0);

		assertEquals(Arrays.asList("HEAD", "GET"), methods);
		assertTrue(file.exists());
	}
}
