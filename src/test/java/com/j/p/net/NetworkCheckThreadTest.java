package com.j.p.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class NetworkCheckThreadTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final List<Integer> whats = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper(), msg -> this.whats.add(msg.what));

	private void check(String url) {
		MSE.url = url;
		new NetworkCheckThread(this.context, 3, this.handler, 100).run();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<String> checkServer(int status) throws Exception {
		List<String> methods = new CopyOnWriteArrayList<>();
		HttpServer server = LocalServer.start(status, new byte[1], methods);
		check(LocalServer.url(server));
		server.stop(0);
		return methods;
	}

	@Test
	public void answeringServerSends1() throws Exception {
		assertEquals(Arrays.asList("HEAD"), checkServer(200));
		assertEquals(Arrays.asList(1), this.whats);
	}

	@Test
	public void refusedOrMalformedAddressIsShownAndGivenUp() throws Exception {
		checkServer(404);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("-9"));
		check("not an address");
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("-2"));
		assertTrue(this.whats.isEmpty());
	}

	@Test
	public void missingServerIsRetriedUpToTheLimitThenSends48() throws Exception {
		HttpServer closed = LocalServer.start(200, new byte[1], new ArrayList<>());
		closed.stop(0);
		check(LocalServer.url(closed));
		for (int i = 0; i < 3; i++) {
			assertTrue(this.whats.isEmpty());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			MSE.checkThread.join(5000);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Arrays.asList(48), this.whats);
	}
}
