package com.j.p.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of activities so that all of them can be finished at once.
 */
public final class ActivityStack {

	private static class InstanceHolder {
		static private ActivityStack instance;

		static {
			try {
				instance = new ActivityStack();
			} catch (StackException stackex) {
			}
		}
	}

	public static ActivityStack getInstance() {
		return InstanceHolder.instance;
	}

	private ActivityStack() {

	}

	private List<Activity> activities = new ArrayList<Activity>();

	public void push(Activity activity) {
		try {
			this.activities.add(activity);
		} catch (StackException stackex) {
		}
	}

	public void finishAll() {
		for (Activity activity : this.activities) {
			activity.finish();
		}
		this.activities.clear();
	}
}
