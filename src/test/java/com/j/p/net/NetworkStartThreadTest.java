package com.j.p.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Handler;
import android.os.Looper;

import com.j.p.ui.MA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkStartThreadTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final List<Integer> whats = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper(), msg -> this.whats.add(msg.what));

	private void runWith(DetailedState state, boolean available, int max) {
		NetworkInfo info = state == null ? null : ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, available, NetworkInfo.State.CONNECTED);
		shadowOf((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
		new NetworkStartThread(this.context, max, this.handler, 3000).run();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void connectedNetworkIsStoredAndStartsTheCheck() throws Exception {
		MSE.url = null;
		MSE.checkThread = null;
		runWith(DetailedState.CONNECTED, true, 5);
		MSE.checkThread.join(5000);

		assertTrue(this.context.getSharedPreferences(PR.indexOf(59 - 19, ""), Context.MODE_PRIVATE).getBoolean(MA.substring("", 17 - 23), false));
		assertEquals(Arrays.asList(144, 17), this.whats);
	}

	@Test
	public void connectingNetworkTriesAgainAfterTheDelay() throws Exception {
		MSE.startThread = null;
		runWith(DetailedState.CONNECTING, true, 1);
		assertNull(MSE.startThread);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNotNull(MSE.startThread);
		MSE.startThread.join(5000);
	}

	@Test
	public void failedBlockedAndOtherStatesAreShown() {
		runWith(DetailedState.FAILED, true, 5);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("FAILED"));
		runWith(DetailedState.BLOCKED, true, 5);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("DENIED"));
		runWith(DetailedState.DISCONNECTED, true, 5);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("UNKNOWN"));
		assertTrue(this.whats.isEmpty());
	}

	@Test
	public void noNetworkSends16() {
		runWith(null, false, 5);
		assertEquals(Arrays.asList(16), this.whats);
	}
}
