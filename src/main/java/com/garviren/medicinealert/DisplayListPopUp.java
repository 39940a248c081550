/*
 * Shows a popup of the medicines due at the current date and time, with an alarm sound until the
 * user responds. onCreate loads the matching reminders through ModelMedicine. With none, it clears
 * notifications and closes. Otherwise it cancels the pending alarm, posts a notification that
 * reopens this popup, and starts a looping ringtone when the ring volume is above zero. The Taken
 * button deletes the listed reminders, stops the sound and closes, and onDestroy releases a player
 * started here.
 */
package com.garviren.medicinealert;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garviren.medicinealert.Adapter.ListReminderAdapter;
import com.garviren.medicinealert.DateBase.DatabaseHandler;
import com.garviren.medicinealert.DateBase.DatabaseSingleton;
import com.garviren.medicinealert.Model.ModelMedicine;
import com.garviren.medicinealert.Utils.Useful;

import java.util.ArrayList;

public class DisplayListPopUp extends Activity {
	ListView listView;
	NotificationManager mManager;
	DatabaseHandler databaseHandler;
	/**
	 * Rebuilt on each Taken tap as a one-element array holding the id read from the list.
	 */
	String listOfId[] ;
	ListReminderAdapter reminderAdapter;
	ArrayList<ModelMedicine> medicineModels;
	ModelMedicine medicineModel,modelMedicine;
	String listID[];
	Button btnTaken;
	AudioManager audioManager ;
	/**
	 * Stays null unless reminders were found and the player was created in that branch.
	 */
	MediaPlayer mMediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_reminder_list);

		DisplayReminderData();

	}

	/**
	 * Passes the current date and time from Useful to getSelectedMedicineList and binds the
	 * resulting models to the list.
	 */
	private void DisplayReminderData() {

		databaseHandler = DatabaseSingleton.getInstance(getApplicationContext());
		SQLiteDatabase dbReadable = databaseHandler.getReadableDatabase();
		medicineModel = new ModelMedicine();
		String passTime = Useful.getCurrentTime();
		String passDate = Useful.getCurrentDate();
		Cursor cursor = medicineModel.getSelectedMedicineList(passDate, passTime,dbReadable);	
		listView=(ListView) findViewById(R.id.listViewReminderList);	
		btnTaken=(Button) findViewById(R.id.btTaken);
		medicineModels = getReminderData(cursor);
		// No due reminders: any player is stopped, every notification is cleared and the activity
		// finishes. The adapter and listener below still run on the empty list, because finish
		// takes effect only after onCreate returns.
		if (medicineModels.size()==0) {
			if (mMediaPlayer != null) {
				mMediaPlayer.stop();
				finish();
			}
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			notificationManager.cancelAll();
			finish();
			
		}else {
			
			
			// Cancels any alarm set with an equal broadcast PendingIntent, built from this
			// activity's launch intent with request code 0.
			PendingIntent pendingAlarm = PendingIntent.getBroadcast(this, 0, getIntent(), 0);
			AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
			am.cancel(pendingAlarm);
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			notificationManager.cancelAll();
			mManager = (NotificationManager) getApplicationContext().getSystemService(
					NOTIFICATION_SERVICE);
			// Tapping the notification brings this popup back. CLEAR_TOP with SINGLE_TOP reuses an
			// instance already on top instead of stacking a new one, and FLAG_UPDATE_CURRENT
			// refreshes an existing PendingIntent's extras.
			Intent intent1 = new Intent(this, DisplayListPopUp.class);
			Notification notification = new Notification(R.drawable.ic_notification,
					"Medicine Reminder", System.currentTimeMillis());
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent pendingNotificationIntent = PendingIntent.getActivity(
					this, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(this, "Medicine Reminder",
					"This is your Medicine Time!", pendingNotificationIntent);
			
			
			// Any failure while loading or starting the ringtone is swallowed, so the notification
			// below is still posted.
			try {
				Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
				mMediaPlayer=new MediaPlayer();
				mMediaPlayer.setDataSource(this, alert);
				audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
	
				// Only play the alarm sound when the ringer is not muted
				if (audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
					
					mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
					// Looping keeps the alarm sounding until Taken stops the player or the popup closes.
					mMediaPlayer.setLooping(true);
					mMediaPlayer.prepare();
					mMediaPlayer.start();
					
				}
			} catch (Exception e) {
				
			}
			// Id 0 is reused, so a later popup replaces this notification instead of adding a
			// second one.
			mManager.notify(0, notification);
			
		}
		
		reminderAdapter=new ListReminderAdapter(this,R.layout.row_remenber_popup_list, medicineModels);
		listView.setAdapter(reminderAdapter);


		btnTaken.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				try {
					listOfId=new String[1];
					// Walks from the button's parent layout down four levels of first children to
					// the view whose tag holds the first listed reminder's id. A missing view or
					// tag throws NullPointerException, which is handled below.
					listOfId[0]=((ViewGroup) ((ViewGroup)((ViewGroup)((RelativeLayout) v.getParent()).getChildAt(0)).getChildAt(0)).getChildAt(0)).getChildAt(0).getTag().toString();
					
					databaseHandler = DatabaseSingleton.getInstance(getApplicationContext());
					SQLiteDatabase dbWritable = databaseHandler.getWritableDatabase();
					// Only the first row's id is passed; deletTaken deletes every reminder at its
					// date and time, which are all the rows listed here.
					medicineModel.deletTaken(listOfId,dbWritable);
					if (mMediaPlayer != null) {
						mMediaPlayer.stop();
						finish();
					}
					NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
					notificationManager.cancelAll();
					finish();
					
				} catch (NullPointerException e) {
					
					// When the id cannot be read, nothing is deleted. Instead, the static player
					// held by AlarmService is stopped and notifications are cleared. The activity
					// finishes here only if that player exists.
					if (AlarmService.mMediaPlayer != null) {
						AlarmService.mMediaPlayer.stop();
						finish();
					}
					NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
					notificationManager.cancelAll();
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Releases the player, so a looping alarm ends when the popup closes without Taken.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}
	}

	/**
	 * Turns each cursor row into a ModelMedicine from the id, name, description, amount and type
	 * columns, read by name. An empty cursor gives an empty list, and the cursor is closed before
	 * returning.
	 */
	public ArrayList<ModelMedicine> getReminderData(Cursor cursor) {
		ArrayList<ModelMedicine> medicineModelList = new ArrayList<ModelMedicine>();

		if (cursor.moveToFirst()) {
			do {
				int medicineId = cursor.getInt(cursor
						.getColumnIndex("medicine_id"));
				String medicineName = cursor.getString(cursor
						.getColumnIndex("medicine_name"));
				String medicineDescription = cursor.getString(cursor.getColumnIndex("medicine_description"));
				String medicineDosage = cursor.getString(cursor.getColumnIndex("medicine_amount"));
				int imageType = cursor.getInt(cursor.getColumnIndex("medicine_type"));
				ModelMedicine mmTemp = new ModelMedicine(medicineId, medicineName,medicineDosage,medicineDescription,imageType);
				
				medicineModelList.add(mmTemp);

			} while (cursor.moveToNext());

		}
		if (cursor != null) {
			cursor.close();
		}

		return medicineModelList;
	}
}
