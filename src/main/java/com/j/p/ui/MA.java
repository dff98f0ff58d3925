package com.j.p.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.j.p.api.ActivityStack;
import com.j.p.net.MSE;

/**
 * The launcher: keeps itself on the activity stack and starts the service with the address it was opened with.
 */
public class MA extends Activity {

	/**
	 * Stand-in for a hidden-string call: hands back the text it is given, unchanged; nothing is decoded.
	 */
	public static String substring(String text, int key) {
		return text;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().push(this);
		startService(new Intent(this, MSE.class).setData(getIntent().getData()));
	}
}
