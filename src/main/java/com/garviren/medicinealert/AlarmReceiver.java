/*
 * Receives the alarm broadcast and starts AlarmService with a new intent that carries none of the
 * broadcast's extras.
 */
package com.garviren.medicinealert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {


    @Override
	public void onReceive(Context context, Intent intent) {
	
		intent.getStringExtra("date");
		intent.getStringExtra("time");
		// Launch alarm service
		Intent i = new Intent(context, AlarmService.class);
		context.startService(i);
	}

}
