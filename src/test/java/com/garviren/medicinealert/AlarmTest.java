/*
 * Robolectric tests of the path from a saved reminder to its alarm. Each saved reminder schedules
 * one RTC_WAKEUP alarm aimed at AlarmReceiver; firing it starts AlarmService, which wakes a screen
 * that is off and opens DisplayListPopUp. The pop-up lists the reminders due this minute, posts a
 * notification and, with the ringer on, plays the alarm tone. Taken deletes the due reminder,
 * stops the tone, clears notifications and closes the pop-up; with nothing due it clears
 * notifications and closes at once. The ringer and the due reminder must be set up before the
 * pop-up starts, since setup runs its creation.
 */
package com.garviren.medicinealert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.ListView;
import android.widget.TextView;

import com.garviren.medicinealert.Utils.Useful;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest extends AppSteps {

	@Test
	public void eachReminderRingsAtItsTimeAndTakenClearsIt() throws Exception {
		// Both times fall on the same day ahead, so each is in the future and times[i] can be
		// matched against alarms[i] below.
		Calendar[] times = {daysAhead(1, 8, 30), daysAhead(1, 20, 15)};
		for (Calendar when : times) {
			AddNewReminder form = form("Aspirin", "after food", "10");
			form.findViewById(R.id.t2).performClick();
			pickDateTime(form, when, R.id.btnOk);
			save(form);
		}
		Application app = RuntimeEnvironment.getApplication();
		List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms(app);
		// Two alarms remain, so the second save did not replace the first.
		assertEquals(2, alarms.size());
		for (int i = 0; i < 2; i++) {
			ShadowAlarmManager.ScheduledAlarm alarm = alarms.get(i);
			assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
			assertEquals(times[i].getTimeInMillis() / 60000,
					alarm.getTriggerAtMs() / 60000);
			assertEquals(AlarmReceiver.class.getName(),
					shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		}

		shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarms.get(0));
		// Running the main looper delivers the broadcast, so AlarmReceiver's onReceive runs and
		// asks for the service.
		shadowOf(Looper.getMainLooper()).idle();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());

		// With the screen reported off, AlarmService takes its unlockScreen branch, and the held
		// wake lock checked next is its result.
		shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
		Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// The activity AlarmService started from its own context, which is why it adds
		// FLAG_ACTIVITY_NEW_TASK.
		Intent popUpIntent = shadowOf(app).getNextStartedActivity();

		ringerOn(app);
		int due = saveDueNow();
		DisplayListPopUp popUp = (DisplayListPopUp) start(popUpIntent);
		assertTrue(popUp.mMediaPlayer.isPlaying());
		ListView list = popUp.findViewById(R.id.listViewReminderList);
		// One row only: the two reminders set for the next day are not due now.
		assertEquals(1, list.getChildCount());
		assertEquals("Due pill",
				((TextView) list.getChildAt(0).findViewById(R.id.tvMedicineName)).getText());
		assertEquals(1, shadowOf(notifications()).getAllNotifications().size());

		popUp.findViewById(R.id.btTaken).performClick();
		assertFalse(isStored(due));
		// The two future reminders stay; only the due one is deleted.
		assertEquals(2, countReminders());
		assertFalse(popUp.mMediaPlayer.isPlaying());
		assertTrue(popUp.isFinishing());
		assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
	}

	@Test
	public void withNothingDueThePopUpClearsNotificationsAndCloses() {
		// A notification under id 7 is posted first so that clearing it can be seen.
		notifications().notify(7, new Notification());
		Activity popUp = start(new Intent(RuntimeEnvironment.getApplication(), DisplayListPopUp.class));
		assertTrue(popUp.isFinishing());
		assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
	}

	@Test
	public void takenWorksWithTheRingerOffAndClosingThePopUpEndsTheAlarm() throws Exception {
		// the host's player meets a wrong state as a device's does: stop() before prepare()
		// reports an error
		ShadowMediaPlayer.setCreateListener((player, shadow) ->
				shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		Application app = RuntimeEnvironment.getApplication();
		int due = saveDueNow();
		// ringerOn has not run yet in this test, and Taken must still delete the due reminder and
		// close the pop-up.
		DisplayListPopUp silent = (DisplayListPopUp) start(new Intent(app, DisplayListPopUp.class));
		silent.findViewById(R.id.btTaken).performClick();
		assertFalse(isStored(due));
		assertTrue(silent.isFinishing());

		ringerOn(app);
		saveDueNow();
		ActivityController<DisplayListPopUp> ringing =
				Robolectric.buildActivity(DisplayListPopUp.class).setup();
		MediaPlayer player = ringing.get().mMediaPlayer;
		assertTrue(player.isPlaying());
		ringing.get().onBackPressed();
		ringing.pause().stop().destroy();
		// END is the MediaPlayer state after release(), so leaving the pop-up releases the player
		// it started.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	/** The ringer is on, and the alarm tone is a second of sound to the host's media player. */
	private static void ringerOn(Application app) {
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
				.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
		// A one-second tone with no preparation delay is registered for the default alarm URI,
		// which is the source the host's player is given; volume 5 on the ring stream makes the
		// ringer count as on.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new MediaInfo(1000, 0));
	}

	/** Saves a reminder for this minute, early enough in it that the pop-up still finds it. */
	private static int saveDueNow() throws InterruptedException {
		int second = Calendar.getInstance().get(Calendar.SECOND);
		// Past second 50 the minute may end before the pop-up reads the table, so it waits for the
		// next minute: at second 55 it sleeps 6 seconds and resumes at second 1.
		if (second > 50) {
			Thread.sleep((61 - second) * 1000L);
		}
		// Date and time come from Useful, the same formats the pop-up's reminders are stored in,
		// so the row matches this minute.
		return saveReminder("Due pill", Useful.getCurrentDate(), Useful.getCurrentTime());
	}

	private static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
