/*
 * Robolectric tests of the four lists the home screen opens. Five reminders are saved straight
 * into the table, one per range and two at night, and each list is opened from the same home
 * screen. The tests check what each row shows, that tapping a row asks before deleting it, and
 * that an empty list shows an info dialog whose OK closes the screen.
 */
package com.garviren.medicinealert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppSteps {
	/**
	 * BUTTONS and LISTS are parallel: the button at index i opens the screen holding the list at
	 * index i.
	 */
	private static final int[] BUTTONS = {R.id.btnMorning, R.id.btnNoon, R.id.btnEvening, R.id.btnNight};
	private static final int[] LISTS = {R.id.listViewMorning, R.id.listViewNoon, R.id.listViewEvening,
			R.id.listViewNight};

	/** One reminder in each range, two at night (either side of midnight); returns their ids. */
	private static int[] saveOneAtEachTimeOfDay() {
		// All five share one date, which the lists show whatever day the test runs, so the list a
		// row lands in depends on its time alone; ids come back in the order saved.
		return new int[] {saveReminder("Morning pill", "13-December-2026", "08:30"),
				saveReminder("Noon pill", "13-December-2026", "13:00"),
				saveReminder("Evening pill", "13-December-2026", "18:00"),
				saveReminder("Night pill", "13-December-2026", "22:00"),
				saveReminder("Early pill", "13-December-2026", "03:00")};
	}

	@Test
	public void eachListShowsTheRemindersOfItsHours() {
		saveOneAtEachTimeOfDay();
		StartActivity home = home();
		List<List<String>> shown = new ArrayList<>();
		for (int i = 0; i < BUTTONS.length; i++) {
			shown.add(rows(open(home, BUTTONS[i]), LISTS[i]));
		}
		// Rows show 12-hour times with AM or PM, so 13:00 reads "01:00 PM", and the night list
		// holds both 22:00 and 03:00.
		assertEquals(Arrays.asList(Arrays.asList("Morning pill 08:30 AM 10"),
				Arrays.asList("Noon pill 01:00 PM 10"), Arrays.asList("Evening pill 06:00 PM 10"),
				Arrays.asList("Night pill 10:00 PM 10", "Early pill 03:00 AM 10")), shown);
	}

	@Test
	public void tappingARowDeletesItOnYesOnly() {
		int[] ids = saveOneAtEachTimeOfDay();
		StartActivity home = home();
		for (int i = 0; i < BUTTONS.length; i++) {
			Activity screen = open(home, BUTTONS[i]);
			ListView list = screen.findViewById(LISTS[i]);
			int shownBefore = list.getChildCount();

			Dialog ask = tapFirstRow(list);
			ask.findViewById(R.id.btn_No).performClick();
			assertFalse(ask.isShowing());
			// No deletes nothing; each earlier pass deleted one row, so at i = 2 the count is 5 -
			// 2 = 3.
			assertEquals(ids.length - i, countReminders());

			// Yes deletes the tapped row; the first row of list i is the reminder saved at index
			// i, such as the 22:00 one at night.
			tapFirstRow(list).findViewById(R.id.btn_YES).performClick();
			assertEquals(ids.length - i - 1, countReminders());
			assertFalse(isStored(ids[i]));
			// The open screen drops the deleted row from its list without being reopened.
			assertEquals(shownBefore - 1, rows(screen, LISTS[i]).size());
		}
	}

	@Test
	public void anEmptyListShowsInfoWhoseOkClosesTheScreen() {
		// Nothing is saved, so every list opens empty.
		StartActivity home = home();
		for (int button : BUTTONS) {
			Activity screen = open(home, button);
			Dialog info = ShadowDialog.getLatestDialog();
			assertTrue(info.isShowing());
			info.findViewById(R.id.btn_info_ok).performClick();
			assertTrue(screen.isFinishing());
		}
	}

	private static Dialog tapFirstRow(ListView list) {
		// The row's id is taken from the adapter, as a real tap would pass it to the item click
		// listener.
		list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		return ShadowDialog.getLatestDialog();
	}

	/** What each row of the list shows: name, time and dosage. */
	private static List<String> rows(Activity screen, int listId) {
		// Work posted to the main thread, such as a list refresh after a delete, runs before the
		// rows are read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = screen.findViewById(listId);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			rows.add(text(row, R.id.tvMedicineName) + " " + text(row, R.id.tvTime) + " "
					+ text(row, R.id.tvDosage));
		}
		return rows;
	}

	private static CharSequence text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText();
	}
}
