/*
 * Robolectric tests of the launch. The launcher activity named in the manifest is the splash,
 * which puts the database file in place with tbl_medicine and opens the home screen two seconds
 * later, not one. Back during the splash keeps the home screen from opening. The home screen opens
 * the form and each of the four lists.
 */
package com.garviren.medicinealert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppSteps {

	@Test
	public void splashCopiesTheDatabaseAndOpensHomeAfterTwoSeconds() {
		Activity splash = start(launcherIntent());
		assertTrue(splash instanceof SplashActivity);
		// The same name DatabaseHandler opens, so the helper finds this file.
		File copied = splash.getDatabasePath("MedicineReminderDB");
		assertTrue(copied.exists());
		// Opened directly rather than through DatabaseHandler, so onCreate cannot have made the
		// table; it has to be in the copied file.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(copied.getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
				Cursor table = db.rawQuery("select name from sqlite_master where name = ?",
						new String[] {"tbl_medicine"})) {
			assertEquals(1, table.getCount());
		}

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// After one second the home screen has not been asked for yet.
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The second second brings it, and the splash finishes as it starts.
		Activity home = next(splash);
		assertTrue(splash.isFinishing());

		StringBuilder buttons = new StringBuilder();
		for (int id : new int[] {R.id.btnAddReminder, R.id.btnMorning, R.id.btnNoon,
				R.id.btnEvening, R.id.btnNight}) {
			buttons.append(" [").append(((Button) home.findViewById(id)).getText()).append(']');
		}
		// Only printed: the home screen and its button labels are shown, not asserted.
		System.out.println("SplashActivity -> " + home.getClass().getSimpleName() + ":" + buttons);
	}

	@Test
	public void backDuringTheSplashKeepsHomeClosed() {
		Activity splash = start(launcherIntent());
		splash.onBackPressed();
		// Three seconds pass the two-second mark, yet nothing is started after back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void homeOpensEachScreen() {
		// One home screen opens all five; each click starts a new screen while home stays.
		StartActivity home = home();
		assertTrue(open(home, R.id.btnAddReminder) instanceof AddNewReminder);
		assertTrue(open(home, R.id.btnMorning) instanceof MorningActivity);
		assertTrue(open(home, R.id.btnNoon) instanceof NoonActivity);
		assertTrue(open(home, R.id.btnEvening) instanceof EveningActivity);
		assertTrue(open(home, R.id.btnNight) instanceof NightActivity);
	}
}
