/*
 * Reports whether the device currently has an active network, which purchase requests check before
 * contacting the billing service.
 */
package com.zentedex.androidgames.framework.inapp3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class HttpUtils {

	public static boolean isConnected(Context c) {
		boolean ret;
		ConnectivityManager connmanager = (ConnectivityManager) c
				.getSystemService("connectivity");
		NetworkInfo netinfo = connmanager.getActiveNetworkInfo();
		ret = netinfo != null;
		return ret;
	}

}
