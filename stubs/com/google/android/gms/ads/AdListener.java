/*
 * Stand-in for the ad SDK's AdListener, which no registry here serves: the events that
 * TechAdManager and ToastAdListener override, all doing nothing by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
