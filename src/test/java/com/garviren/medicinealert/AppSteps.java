package com.garviren.medicinealert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.garviren.medicinealert.DateBase.DatabaseSingleton;
import com.garviren.medicinealert.Model.ModelMedicine;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Runs the app as a user does: from the launcher activity the manifest names, screen by screen. */
public abstract class AppSteps {

	@Before
	public void resetAppStatics() throws Exception {
		java.lang.reflect.Field instance = DatabaseSingleton.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		SplashActivity.techadd = null;
	}

	/** The intent the launcher starts the app with, as the manifest declares it. */
	static Intent launcherIntent() {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.garviren.medicinealert");
	}

	/** Starts the launcher activity and lets its two seconds pass. */
	static Activity launch() {
		Activity splash = start(launcherIntent());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return splash;
	}

	/** The home screen, reached through the splash. */
	static StartActivity home() {
		return (StartActivity) next(launch());
	}

	/** Clicks a view of the screen and starts the screen that the click asked for. */
	static Activity open(Activity from, int viewId) {
		from.findViewById(viewId).performClick();
		return next(from);
	}

	/** Starts the activity that the given one asked for last. */
	static Activity next(Activity from) {
		return start(shadowOf(from).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) {
		try {
			Class<? extends Activity> screen =
					(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static SQLiteDatabase database() {
		return DatabaseSingleton.getInstance(RuntimeEnvironment.getApplication())
				.getWritableDatabase();
	}

	/** Saves a reminder as AddNewReminder does, and returns its id. */
	static int saveReminder(String name, String date, String time) {
		ModelMedicine reminder =
				new ModelMedicine(name, "after food", "10", R.drawable.tablet_1, date, time);
		return (int) reminder.createMedicineList(reminder, database());
	}

	static int countReminders() {
		return (int) android.database.DatabaseUtils.queryNumEntries(database(), "tbl_medicine");
	}
}
