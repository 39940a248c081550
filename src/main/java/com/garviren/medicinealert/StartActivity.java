/*
 * Home screen: onCreate gives each of five buttons a click listener that starts one screen, the
 * add-reminder form or the morning, noon, evening or night list.
 */
package com.garviren.medicinealert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Home screen: one button for adding a reminder and one for each list of the day.
 */
public class StartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_start);

		openOnClick(R.id.btnAddReminder, AddNewReminder.class);
		openOnClick(R.id.btnMorning, MorningActivity.class);
		openOnClick(R.id.btnNoon, NoonActivity.class);
		openOnClick(R.id.btnEvening, EveningActivity.class);
		openOnClick(R.id.btnNight, NightActivity.class);
	}

	/**
	 * screen is final so the anonymous listener can capture it; if the layout has no view with
	 * buttonId, findViewById returns null and onCreate throws.
	 */
	private void openOnClick(int buttonId, final Class<? extends Activity> screen) {
		findViewById(buttonId).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// StartActivity.this is needed because a bare this here would be the listener,
				// which is not a Context.
				startActivity(new Intent(StartActivity.this, screen));
			}
		});
	}
}
