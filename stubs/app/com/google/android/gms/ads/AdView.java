// Stand-in for Google Mobile Ads' banner view: ad services are not rebuilt here. A view that
// layouts can hold; it never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads nothing, unlike the library's banner, which requests and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
