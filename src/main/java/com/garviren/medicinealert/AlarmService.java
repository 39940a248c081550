package com.garviren.medicinealert;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Started by AlarmReceiver when a reminder is due: wakes the screen if it is off and opens
 * DisplayListPopUp, which lists the medicines due now.
 */
public class AlarmService extends Service {
	public static MediaPlayer mMediaPlayer;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		ScreenManagers screenManagers = new ScreenManagers(this);
		// Only wakes the screen when it is off; AlarmTest expects a held wake lock then.
		if (!screenManagers.isScreenOn()) {
			screenManagers.unlockScreen();
		}
		Intent popUp = new Intent(this, DisplayListPopUp.class);
		popUp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(popUp);
		// Stops only if this is the latest start, so a newer start keeps the service running.
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
