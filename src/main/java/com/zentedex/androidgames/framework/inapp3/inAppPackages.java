/*
 * Maps package numbers 0 to 5 to product ids, pearl amounts and prices, and runs purchases through
 * the game's billing helper. getPackage saves the game in a static field and starts a purchase.
 * The listener later uses that field to clear or set isAsyncRunning, grant the full game or add
 * pearls, start consuming pearl purchases and save settings. Number 0 is the full-game unlock and
 * 1 to 5 are pearl packs, in the same order in all three lookup methods.
 */
package com.zentedex.androidgames.framework.inapp3;

import android.util.Log;

import com.zentedex.androidgames.framework.impl.GLGame;
import com.zentedex.androidgames.tapafish.Config;
import com.zentedex.androidgames.tapafish.Settings;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

public class inAppPackages {

	/**
	 * Set by getPackage and read by the purchase listener, so the listener acts on the game that
	 * started the latest purchase.
	 */
	private static GLGame glgame;

	/**
	 * 
	 * @param packageNumber :- Starting at zero
	 * @return Package Id.
	 */
	public static String getPackageId(int packageNumber) {
		 String packageID = "";
		 
		 // Numbers outside 0 to 5 match no case and return the initial empty id.
		 switch(packageNumber){
		 case 0:
		 packageID = "enable.fullgame";
		 break;
		 
		 case 1:
		 packageID = "add.pearl15000";
		 break;
		 
		 case 2:
		 packageID = "add.pearl30000";
		 break;
		 
		 case 3:
		 packageID = "add.pearl50000";
		 break;
		 
		 case 4:
		 packageID = "add.pearl75000";
		 break;
		 
		 case 5:
		 packageID = "add.pearl100000";
		 break;
		 
		 }
		return packageID;
	}

	/**
	 * This function returns the package. Android will handle the particular
	 * response that the billing platform sends. 1. get package id 2. trigger
	 * function
	 * 
	 * @param packageNumber
	 */
	public static void getPackage(GLGame game, int packageNumber) {
		glgame = game;
		// A purchase starts only when no async billing call is running, billing setup has finished
		// and a network is active; otherwise the call does nothing.
		if (!game.isAsyncRunning) {
			if (game.isSetUpComplete) {
				if (HttpUtils.isConnected(game
						.getApplicationContext())) {
					game.mHelper.launchPurchaseFlow(game,
							getPackageId(packageNumber), 10001,
							mPurchaseFinishedListener);
				}
			}
		}
	}

	static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(Config.gameAttribute.TAG, "Purchase finished: " + result
					+ ", purchase: " + purchase);

			// Both failure and success clear isAsyncRunning, so a later getPackage call is not
			// blocked.
			if (result.isFailure()) {
				if (glgame != null)
					glgame.isAsyncRunning = false;
				return;
			}

			if (glgame != null)
				glgame.isAsyncRunning = false;

			Log.d(Config.gameAttribute.TAG, "Purchase successful.");

			if (purchase.getSku().equals("")) {
				Log.d(Config.gameAttribute.TAG,
						"Purchase is gas. Starting gas consumption.");
			} else if (purchase.getSku()
					.equals(inAppPackages.getPackageId(0))) {
				// bought the premium upgrade!
				Log.d(Config.gameAttribute.TAG,
						"Purchase is premium upgrade. Congratulating user.");

				Config.inAppPurchase.isFullGame = true;
				Tracker myTracker = EasyTracker.getTracker(); // Get a
																// tracker.
				// Build and send an Event.

				myTracker.trackEvent("full_game_upgrade", // Category
						"game_upgraded", // Action
						"level", // Label
						(long) Config.gameAttribute.gameLevel); // Value

			} else

			{
				// Finds which pearl pack from 1 to 5 the SKU matches, starting at 1. A SKU that
				// matches no pack leaves the index at 1, and the check below then skips the grant.
				int li_InAppPackageAmount = 1;
				for (short i = 1; i <= 5; i++) {

					if (purchase.getSku()
							.equals(inAppPackages.getPackageId(i))) {
						li_InAppPackageAmount = i;
					}

				}

				if (purchase.getSku().equals(
						inAppPackages.getPackageId(li_InAppPackageAmount))) {

					// For example, buying pack 3 adds getPackageAmount(3), which is 50000, to the
					// pearl total.
					Config.gameAttribute.pearlCount = Config.gameAttribute.pearlCount
							+ inAppPackages
									.getPackageAmount(li_InAppPackageAmount);

					Tracker myTracker = EasyTracker.getTracker(); // Get a
																	// tracker.

					// Build and send an Event.
					myTracker.trackEvent("pearl_inapp", // Category
							"pearl_inapp_done", // Action
							"pearl_count", // Label
							(long) inAppPackages
									.getPackageAmount(li_InAppPackageAmount)); // Value

					// Consumption starts only when no other async call is running. isAsyncRunning
					// is then set so further purchases wait, and the progress dialog is shown only
					// once game data has loaded.
					if (!glgame.isAsyncRunning) {

						glgame.mHelper.consumeAsync(purchase,
								glgame.mConsumeFinishedListener);
						if (glgame.isDataLoaded) {

							glgame.mProgressInapp.setMessage("Wait...");
							glgame.mProgressInapp.show();

						}

						glgame.isAsyncRunning = true;
					}

					Config.inAppPurchase.isShowingInAppWindow = false;
				}
			}

			// Settings are written only when gameLevel is nonzero.
			if (glgame != null)
				if (Config.gameAttribute.gameLevel != 0) {
					Settings.save(glgame.getFileIO());
				}

		}
	};

	/**
	 * Returns the number of pearls of a particular package
	 * 
	 * @param packageNumber
	 * @return Amount of pearls
	 */
	public static int getPackageAmount(int packageNumber) {
		int amount = 0;
		// Package 0 and unknown numbers give 0 pearls.
		switch (packageNumber) {
		case 1:
			amount = 15000;
			break;
		case 2:
			amount = 30000;
			break;
		case 3:
			amount = 50000;
			break;
		case 4:
			amount = 75000;
			break;
		case 5:
			amount = 100000;
			break;
		}
		return amount;
	}

	/**
	 * Enables the full game
	 */
	public static void enableCompleteGame() {

		if (!Config.inAppPurchase.isFullGame) {
			Config.inAppPurchase.isFullGame = true;

		}
	}

	/**
	 * Returns cost of particular package
	 * 
	 * @param packageNumber
	 * @return Cost of the package
	 */
	public static float getPackageCost(int packageNumber) {
		float cost = 0f;
		// The full game and the smallest pearl pack both cost 0.99, and unknown numbers give 0.
		switch (packageNumber) {
		case 0:
			cost = 0.99f;
			break;
		case 1:
			cost = 0.99f;
			break;
		case 2:
			cost = 1.99f;
			break;
		case 3:
			cost = 2.99f;
			break;
		case 4:
			cost = 3.99f;
			break;
		case 5:
			cost = 4.99f;
			break;
		}
		return cost;

	}

}
