/*
 * Stand-in for the Baidu ad service's interstitial: no network and nothing drawn; loadAd reports
 * onAdReady, showAd reports onAdPresent and then onAdDismissed.
 */
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String adPlaceId) {
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		listener.onAdReady();
	}

	public void showAd(Activity activity) {
		listener.onAdPresent();
		listener.onAdDismissed();
	}
}
