/*
 * Stand-in for the ad SDK's interstitial, which no registry here serves. There is no ad network:
 * loadAd tells the listener that no ad loaded, isLoaded() stays false and show() does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	/** No ad network, so the unit asked for changes nothing. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		if (adListener != null) {
			adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		}
	}

	/**
	 * Always false, unlike the SDK after a load.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
