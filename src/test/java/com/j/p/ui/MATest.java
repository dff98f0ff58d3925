package com.j.p.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.j.p.api.ActivityStack;
import com.j.p.net.MSE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MATest {

	@Test
	public void launchJoinsTheStackAndStartsTheServiceWithItsAddress() {
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:1/f.bin"));
		MA activity = Robolectric.buildActivity(MA.class, view).setup().get();

		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(MSE.class.getName(), started.getComponent().getClassName());
		assertEquals("http://127.0.0.1:1/f.bin", started.getDataString());

		ActivityStack.getInstance().finishAll();
		assertTrue(activity.isFinishing());
	}
}
