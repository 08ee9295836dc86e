// Stand-in for StartApp's SDK set-up: ad services are not rebuilt here.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	/**
	 * Ignores the app id and sets up nothing, unlike StartApp's init.
	 */
	public static void init(Context context, String applicationId, boolean returnAds) {
	}
}
