package com.j.p;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.j.p.net.MSE;
import com.j.p.ui.MA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The start command: opens MA with the address in the system property "url", starts the service that it asks for
 * and runs the main looper for a while, printing the log, each new Toast and at the end the files fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Application application = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(MA.class, new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("url")))).setup();
		Robolectric.buildService(MSE.class, shadowOf(application).getNextStartedService()).create().startCommand(0, 1);
		int shown = 0;
		for (int i = 0; i < 200; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (ShadowToast.shownToastCount() > shown) {
				shown = ShadowToast.shownToastCount();
				System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
		for (File file : application.getFilesDir().listFiles()) {
			System.out.println(file.getName() + " " + file.length());
		}
	}
}
