package com.google.analytics.tracking.android;

import android.util.Log;

/** Stand-in for the analytics service's tracker: each event is logged, nothing is sent. */
public class Tracker {
	public void trackEvent(String category, String action, String label, Long value) {
		Log.i("Tracker", category + "/" + action + "/" + label + "=" + value);
	}
}
