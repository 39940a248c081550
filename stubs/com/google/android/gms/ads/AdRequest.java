/*
 * Stand-in for the ad SDK's AdRequest, which no registry here serves. There is no ad network to
 * send a request to, so it carries nothing, and test devices change nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
	/** What the stand-in tells every listener: there was no ad to fill the request. */
	static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {

		/**
		 * Ignores the id, unlike the SDK.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
