package com.google.analytics.tracking.android;

/** Stand-in for the analytics service: hands out the one tracker, which only logs. */
public class EasyTracker {
	static Tracker tracker = new Tracker();

	public static Tracker getTracker() {
		return tracker;
	}
}
