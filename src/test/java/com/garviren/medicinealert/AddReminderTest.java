/*
 * Robolectric tests that drive AddNewReminder as a user does, opening it from the home screen
 * through the AppSteps helpers. A complete save is checked in the stored row, in the one alarm it
 * schedules and in the return to the home screen. Incomplete input is checked for the error it
 * shows and for the empty table it leaves. The last test checks that a reminder's date and time
 * are judged as a whole, not as separate day number and time of day.
 */
package com.garviren.medicinealert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddReminderTest extends AppSteps {

	@Test
	public void savesTheReminderSetsItsAlarmAndGoesHome() {
		AddNewReminder form = form("Aspirin", "after food", "10");
		// Choosing t5 selects it and leaves t1 unselected, so the type buttons act as one choice.
		form.findViewById(R.id.t5).performClick();
		assertTrue(form.findViewById(R.id.t5).isSelected());
		assertFalse(form.findViewById(R.id.t1).isSelected());
		Calendar when = daysAhead(2, 9, 15);
		pickDateTime(form, when, R.id.btnOk);
		save(form);

		try (Cursor row = database().rawQuery("select medicine_name, medicine_description, "
				+ "medicine_amount, medicine_type, medicine_ReminderDate, medicine_ReminderTime "
				+ "from tbl_medicine", null)) {
			assertEquals(1, row.getCount());
			row.moveToFirst();
			assertEquals("Aspirin", row.getString(0));
			assertEquals("after food", row.getString(1));
			assertEquals("10", row.getString(2));
			// medicine_type holds the drawable resource id of the chosen type, tablet_5 for t5.
			assertEquals(R.drawable.tablet_5, row.getInt(3));
			// The date is kept with the month spelled out, so the expected text is formatted from
			// the same Calendar rather than written by hand.
			assertEquals(new SimpleDateFormat("dd-MMMM-yyyy").format(when.getTime()), row.getString(4));
			// Time is stored as zero-padded 24-hour HH:mm: hour 9 and minute 15 give "09:15".
			assertEquals("09:15", row.getString(5));
		}
		List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms(form);
		assertEquals(1, alarms.size());
		// Compared in whole minutes because daysAhead keeps the current seconds and milliseconds:
		// 09:15:42 and 09:15:00 both truncate to the same minute.
		assertEquals(when.getTimeInMillis() / 60000, alarms.get(0).getTriggerAtMs() / 60000);
		assertTrue(form.isFinishing());
		// Saving finishes the form and starts the home screen.
		assertTrue(next(form) instanceof StartActivity);
	}

	@Test
	public void refusesIncompleteInputAndSavesNothing() {
		AddNewReminder form = form("Aspirin", "after food", "10");
		pickDateTime(form, daysAhead(2, 9, 15), R.id.btnOk);
		// Name, description, dosage and date are set but no type is chosen, so only the type check
		// can refuse this save.
		save(form);
		assertEquals("Select the Tablet Type", ShadowToast.getTextOfLatestToast());
		assertEquals(0, countReminders());

		// A type is chosen from here on, so each later refusal comes from the one field changed.
		form.findViewById(R.id.t3).performClick();
		EditText name = form.findViewById(R.id.etMedicineName);
		name.setText("");
		save(form);
		assertEquals("Enter Name", name.getError().toString());
		assertEquals(0, countReminders());

		name.setText("Aspirin");
		EditText dosage = form.findViewById(R.id.etDosage);
		dosage.setText("5");
		save(form);
		// One character is refused; the message asks for two or three.
		assertEquals("Must be 2 or 3 character", dosage.getError().toString());
		assertEquals(0, countReminders());

		dosage.setText("10");
		// OK already set a date and time above, yet after Cancel the form still stores nothing and
		// stays open.
		pickDateTime(form, daysAhead(2, 9, 15), R.id.btnCancel);
		save(form);
		assertEquals(0, countReminders());
		assertFalse(form.isFinishing());
	}

	@Test
	public void comparesDatesAsCalendarDays() {
		AddNewReminder form = form("Aspirin", "after food", "10");
		form.findViewById(R.id.t1).performClick();
		// yesterday at 23:59, a time of day that is never earlier than now
		pickDateTime(form, daysAhead(-1, 23, 59), R.id.btnOk);
		save(form);
		// This refusal shows as an error on the date-time field, not as a toast.
		assertEquals("Date less then 0",
				((EditText) form.findViewById(R.id.tvShowReminderDateTime)).getError().toString());
		assertEquals(0, countReminders());

		// the first of next month at 00:00, a smaller day number than today's (but on a first)
		// and a time of day earlier than now (but at midnight)
		Calendar later = daysAhead(0, 0, 0);
		later.add(Calendar.MONTH, 1);
		later.set(Calendar.DAY_OF_MONTH, 1);
		pickDateTime(form, later, R.id.btnOk);
		save(form);
		// The refused save left the form open with its fields kept, so this save stores the only
		// row.
		assertEquals(1, countReminders());
	}
}
