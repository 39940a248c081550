/*
 * Wakes the device screen for a short time with a bright wake lock. isScreenOn must be called
 * before unlockScreen, because it sets the PowerManager field that unlockScreen uses; the posted
 * runnable releases the lock ten seconds later if it is still held.
 */
package com.garviren.medicinealert;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;

public class ScreenManagers 
{
	Context mContext;
	PowerManager pm;
	PowerManager.WakeLock wl;
	Handler mWakeLockHandler;
	public ScreenManagers(Context context) {
		mContext = context;
		mWakeLockHandler = new Handler();
	}
	public boolean isScreenOn() {
		pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
		return pm.isScreenOn();
		}
	public void unlockScreen() {
			wl = pm.newWakeLock(
					PowerManager.SCREEN_BRIGHT_WAKE_LOCK
							| PowerManager.ACQUIRE_CAUSES_WAKEUP,
					"tag");
			wl.acquire();
			// release the wake lock again after ten seconds
			mWakeLockHandler.postDelayed(runnable, 10000);
		}
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
		if (wl !=null && wl.isHeld()) {
			wl.release();
			}
		}
		};

}
