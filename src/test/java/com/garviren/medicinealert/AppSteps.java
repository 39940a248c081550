package com.garviren.medicinealert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.garviren.medicinealert.DateBase.DatabaseSingleton;
import com.garviren.medicinealert.Model.ModelMedicine;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/** Runs the app as a user does: from the launcher activity the manifest names, screen by screen. */
public abstract class AppSteps {

	@Before
	public void resetAppStatics() throws Exception {
		// Statics outlive a test while each test gets a fresh application and database file, so
		// the cached helper and techadd are cleared first.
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
		// The splash starts home after two seconds; StartTest checks it has not after one.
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
		// getNextStartedActivity takes the intent off the queue, so each started activity is
		// returned once.
		return start(shadowOf(from).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) {
		try {
			Class<? extends Activity> screen =
					(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// setup() takes the activity through create, start and resume, so its views and
			// listeners exist.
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
		return (int) DatabaseUtils.queryNumEntries(database(), "tbl_medicine");
	}

	static boolean isStored(int reminderId) {
		return DatabaseUtils.longForQuery(database(),
				"select count(*) from tbl_medicine where medicine_id = ?",
				new String[] {String.valueOf(reminderId)}) == 1;
	}

	/** AddNewReminder, opened from the home screen, with its text fields filled. */
	static AddNewReminder form(String name, String description, String dosage) {
		AddNewReminder form = (AddNewReminder) open(home(), R.id.btnAddReminder);
		((EditText) form.findViewById(R.id.etMedicineName)).setText(name);
		((EditText) form.findViewById(R.id.etDescription)).setText(description);
		((EditText) form.findViewById(R.id.etDosage)).setText(dosage);
		return form;
	}

	static Calendar daysAhead(int days, int hour, int minute) {
		Calendar when = Calendar.getInstance();
		// add rolls over month and year ends: daysAhead(-1, ...) on the first gives the last day
		// of the month before.
		when.add(Calendar.DAY_OF_MONTH, days);
		// Seconds and milliseconds stay those of now: at 14:07:42, daysAhead(1, 8, 30) is tomorrow
		// 08:30:42.
		when.set(Calendar.HOUR_OF_DAY, hour);
		when.set(Calendar.MINUTE, minute);
		return when;
	}

	/** Opens the date and time dialog, sets both pickers and closes it with the given button. */
	static void pickDateTime(AddNewReminder form, Calendar when, int buttonId) {
		form.findViewById(R.id.tvShowReminderDateTime).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(when.get(Calendar.YEAR),
				when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
		TimePicker timePicker = dialog.findViewById(R.id.timePicker);
		// setCurrentHour takes 0 to 23 whatever clock the picker shows.
		timePicker.setCurrentHour(when.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(when.get(Calendar.MINUTE));
		dialog.findViewById(buttonId).performClick();
	}

	static void save(AddNewReminder form) {
		form.findViewById(R.id.btnSave).performClick();
	}

	static List<ShadowAlarmManager.ScheduledAlarm> alarms(Context context) {
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
				.getScheduledAlarms();
	}
}
