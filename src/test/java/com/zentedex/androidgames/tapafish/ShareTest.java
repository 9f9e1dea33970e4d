/*
 * Drives the share button of PerformanceScreen three times. With no app to take the send intent,
 * nothing starts, isPosted stays false and no pearls are given. Once an app resolves the intent,
 * the send starts with the level in its text, 5000 pearls are added and saved. A third tap starts
 * nothing and gives nothing.
 */
package com.zentedex.androidgames.tapafish;

import static com.zentedex.androidgames.tapafish.StartTest.start;
import static com.zentedex.androidgames.tapafish.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The share button of the performance screen and its one-time bonus. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h480dp-land")
public class ShareTest {

	@Test
	public void sharingTheLevelGrantsTheBonusOnceAndOnlyWhenAnAppTakesIt() {
		FishTank game = start();
		ShadowActivity activity = shadowOf(game);
		// Makes Robolectric refuse intents that no activity resolves, so the first tap meets the
		// failure seen on a device with no share app.
		shadowOf(game.getApplication()).checkActivities(true);
		Config.gameAttribute.gameLevel = 3;
		Config.gameAttribute.isPosted = false;
		game.setScreen(new PerformanceScreen(game));
		int pearls = Config.gameAttribute.pearlCount;

		tap(game, 57, 72);
		assertNull(activity.getNextStartedActivity());
		assertFalse(Config.gameAttribute.isPosted);
		assertEquals(pearls, Config.gameAttribute.pearlCount);

		ResolveInfo facebook = new ResolveInfo();
		facebook.activityInfo = new ActivityInfo();
		facebook.activityInfo.packageName = "com.facebook.katana";
		facebook.activityInfo.name = "ShareActivity";
		// The resolve info is registered for a text/plain send aimed at that one package. The
		// second tap succeeding shows the game's intent matches it.
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.facebook.katana");
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(share, facebook);
		tap(game, 57, 72);
		Intent started = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, started.getAction());
		assertTrue(started.getStringExtra(Intent.EXTRA_TEXT).contains("level 3"));
		assertEquals(pearls + 5000, Config.gameAttribute.pearlCount);
		// Zeroing the pearls and reloading the file shows the bonus was saved, not only kept in
		// memory.
		Config.gameAttribute.pearlCount = 0;
		Settings.load(game.getFileIO());
		assertEquals(pearls + 5000, Config.gameAttribute.pearlCount);

		// isPosted is now set, so a third tap starts nothing and adds no pearls.
		tap(game, 57, 72);
		assertNull(activity.getNextStartedActivity());
		assertEquals(pearls + 5000, Config.gameAttribute.pearlCount);
	}
}
