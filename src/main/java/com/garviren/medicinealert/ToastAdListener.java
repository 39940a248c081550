/*
 * Ad listener that makes the given banner view visible once an ad has loaded; the other callbacks,
 * including load failure, do nothing.
 */
package com.garviren.medicinealert;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class ToastAdListener extends AdListener {

 private Context mContext;
 private AdView _mAdView;

 public ToastAdListener(Context context,AdView mAdView) {
        mContext = context;
        _mAdView=mAdView;
       
    }  
 @Override
    public void onAdLoaded() {
	 // The view passed to the constructor must not be null, or this throws a NullPointerException
	 // when an ad loads.
	 _mAdView.setVisibility(View.VISIBLE);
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
