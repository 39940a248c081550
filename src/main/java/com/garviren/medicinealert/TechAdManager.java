/*
 * Loads Google Mobile Ads interstitials and banners, optionally marking test devices on each
 * request. loadInterstitialAd creates and stores the interstitial, and showInterstitial shows it
 * only after it reports loaded, so a call made before loading finishes does nothing.
 */
package com.garviren.medicinealert;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class TechAdManager {
	private InterstitialAd mInterstitial;
	private Context mContext;
	/**
	 * The banner constructor keeps the view so it can be revealed on load; the interstitial
	 * constructor stores the ad on the outer manager instead, which leaves onAdLoaded doing
	 * nothing for interstitials.
	 */
	public class ArousAdListener extends AdListener {
		private AdView mAdView;
		public ArousAdListener(AdView adView) {
			mAdView = adView;
		}
		public ArousAdListener(InterstitialAd interstitialAd) {
			TechAdManager.this.mInterstitial = interstitialAd;
		}
		@Override
		public void onAdLoaded() {
			if (mAdView != null) {
				mAdView.setVisibility(View.VISIBLE);
			}
		}
		@Override
		public void onAdFailedToLoad(int errorCode) {
			switch (errorCode) {
			default:
				return;
			}

		}
		

		@Override
		public void onAdOpened() {

		}

		@Override
		public void onAdClosed() {

		}

		@Override
		public void onAdLeftApplication() {

		}
	}
	public TechAdManager(Context context) {
		mContext = context;
	}
	/**
	 * Same as the two-argument form with no test devices.
	 */
	public void loadInterstitialAd(String ad_unit_id) {

		loadInterstitialAd(ad_unit_id, null);
	}
	public void loadInterstitialAd(String ad_unit_id, String[] testDeviceId) {
		mInterstitial = new InterstitialAd(mContext);
		mInterstitial.setAdUnitId(ad_unit_id);
		mInterstitial.setAdListener(new ArousAdListener(mInterstitial));
		AdRequest adRequest = createRequestBuilder(testDeviceId);
		mInterstitial.loadAd(adRequest);

	}
	public void loadBannerAdd(AdView adView) {
		loadBannerAdd(adView, null);
	}
	public void loadBannerAdd(AdView adView, String[] testDeviceId) {
		AdRequest adRequest = createRequestBuilder(testDeviceId);
		adView.setAdListener(new ArousAdListener(adView));
		adView.loadAd(adRequest);
	}
	/**
	 * A null array adds no test devices; otherwise each id is registered on the builder before the
	 * request is built.
	 */
	private AdRequest createRequestBuilder(String[] testDeviceId) {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		if (testDeviceId != null) {
			for (int i = 0; i < testDeviceId.length; i++) {
				adRequestBuilder.addTestDevice(testDeviceId[i]);
			}
		}
		return adRequestBuilder.build();
	}
	public void showInterstitial() {
		if (mInterstitial != null && mInterstitial.isLoaded()) {
			mInterstitial.show();
		}
	}
}
