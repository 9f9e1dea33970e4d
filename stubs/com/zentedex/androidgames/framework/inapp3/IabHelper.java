package com.zentedex.androidgames.framework.inapp3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app store's billing service. Setup succeeds; a purchase answers unpaid (a
 * failed result) unless a test's own call to setStorePays has made the store pay; consumption
 * succeeds; the inventory holds only what a test's own call to setOwnedSkus put there. Every
 * answer is posted to the main thread, never called back inside the call.
 */
public class IabHelper {
	static final int RESULT_OK = 0;
	static final int RESULT_USER_CANCELED = 1;

	static boolean storePays;
	static final List<String> ownedSkus = new ArrayList<String>();

	Handler handler = new Handler(Looper.getMainLooper());

	public interface OnIabSetupFinishedListener {
		public void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		public void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		public void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	/**
	 * Context and key are ignored; the real helper verifies purchase signatures with the key.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	/** For tests only: whether the store takes the payment of the purchases that follow. */
	public static void setStorePays(boolean pays) {
		storePays = pays;
	}

	/** For tests only: the products the store reports as owned. */
	public static void setOwnedSkus(String... skus) {
		ownedSkus.clear();
		ownedSkus.addAll(Arrays.asList(skus));
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		handler.post(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(RESULT_OK, "Setup successful."));
			}
		});
	}

	/**
	 * Opens no store screen; act and requestCode go unused, unlike the real helper.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			final OnIabPurchaseFinishedListener listener) {
		final Purchase purchase = storePays ? new Purchase(sku) : null;
		handler.post(new Runnable() {
			public void run() {
				if (purchase != null)
					listener.onIabPurchaseFinished(new IabResult(RESULT_OK, "Success"), purchase);
				else
					listener.onIabPurchaseFinished(new IabResult(RESULT_USER_CANCELED, "Not paid"), null);
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		handler.post(new Runnable() {
			public void run() {
				listener.onConsumeFinished(purchase, new IabResult(RESULT_OK, "Consumed " + purchase.getSku()));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		final Inventory inventory = new Inventory(ownedSkus);
		handler.post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(RESULT_OK, "Inventory refreshed"), inventory);
			}
		});
	}
}
