/*
 * Lists the night medicine reminders read from the shared SQLite database and lets the user delete
 * one. onCreate installs a custom action-bar view, then DisplayNightData queries the rows, turns
 * them into ModelMedicine items with getNightData, hands them to a NightAdapter and wires row
 * clicks to DialogDeletePlan. A confirmed delete goes through the same model object and then calls
 * DisplayNightData again, so the list is re-queried and rebuilt rather than edited in place. An
 * empty result shows an info dialog whose button closes the activity.
 */
package com.garviren.medicinealert;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garviren.medicinealert.Adapter.NightAdapter;
import com.garviren.medicinealert.DateBase.DatabaseHandler;
import com.garviren.medicinealert.DateBase.DatabaseSingleton;
import com.garviren.medicinealert.Model.ModelMedicine;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NightActivity extends Activity {
	
	DatabaseHandler databaseHandler;
	/**
	 * Replaced on every DisplayNightData pass; the delete dialog calls deleteReminder on whichever
	 * instance the latest pass created.
	 */
	ModelMedicine medicineModel;
	ListView listView;
	NightAdapter nightAdapter;
	ArrayList<ModelMedicine> medicineModels;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_night);
		customTitle();
		DisplayNightData();
	}

	/**
	 * Runs on create and after each delete, setting a new click listener and a new adapter each
	 * time, so the list always reflects a fresh query.
	 */
	private void DisplayNightData() {

		databaseHandler = DatabaseSingleton
				.getInstance(getApplicationContext());
		SQLiteDatabase dbReadable = databaseHandler.getReadableDatabase();

		medicineModel = new ModelMedicine();

		Cursor cursor = medicineModel.getNightAlarm(dbReadable);
		int count = cursor.getCount();
		// An empty query still goes on to build an empty adapter below; this also triggers after
		// the last reminder is deleted, since the delete path re-runs this method.
		if (count == 0) {
			DailogInfo();
		}
		listView = (ListView) findViewById(R.id.listViewNight);

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Expects each row to be a RelativeLayout whose first child is a ViewGroup whose
				// own first child holds the medicine id as its tag; another row layout throws a
				// ClassCastException and a non-numeric tag a NumberFormatException.
				String listID = ((ViewGroup) ((RelativeLayout) v).getChildAt(0))
						.getChildAt(0).getTag().toString();
				int getId = Integer.parseInt(listID);
				DialogDeletePlan(getId);
			}
		});

		// getNightData closes the cursor, so it must not be read after this call.
		medicineModels = getNightData(cursor);

		nightAdapter = new NightAdapter(NightActivity.this,
				R.layout.row_remenber_show, medicineModels);
		listView.setAdapter(nightAdapter);

	}
	/**
	 * Shown only for an empty list; the OK button ends the whole activity, not just the dialog.
	 */
	public void DailogInfo() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setContentView(R.layout.dialog_info);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		Button btnOk = (Button) dialog.findViewById(R.id.btn_info_ok);
		btnOk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				dialog.dismiss();
			}
		});

		dialog.show();
	}
	/**
	 * Walks the cursor from its first row, reading columns by name; with no rows the loop is
	 * skipped and an empty list is returned.
	 */
	public ArrayList<ModelMedicine> getNightData(Cursor cursor) {

		ArrayList<ModelMedicine> medicineModelList = new ArrayList<ModelMedicine>();
		ModelMedicine mmTemp;
		// loop through all rows and adding to list
		if (cursor.moveToFirst())
			do {

				int medicineId = cursor.getInt(cursor
						.getColumnIndex("medicine_id"));
				String medicineName = cursor.getString(cursor
						.getColumnIndex("medicine_name"));
				String medicineDosage = cursor.getString(cursor
						.getColumnIndex("medicine_amount"));

				String medicineReminderTime = cursor.getString(cursor
						.getColumnIndex("medicine_ReminderTime"));

				// Turns the stored 24-hour time into a 12-hour display string: in an English
				// locale "21:30" parses with kk:mm and formats as "09:30 PM". On a ParseException
				// the stored text is kept as it was.
				SimpleDateFormat sdfTime = new SimpleDateFormat("kk:mm");
				Date date;

				try {
					date = sdfTime.parse(medicineReminderTime);
					SimpleDateFormat sdfTimeaa = new SimpleDateFormat(
							"hh:mm aa");
					medicineReminderTime = sdfTimeaa.format(date);

				} catch (ParseException e) {
					e.printStackTrace();
				}

				int imageType = cursor.getInt(cursor
						.getColumnIndex("medicine_type"));
				Log.e(imageType + "", "Check when I get");

				mmTemp = new ModelMedicine(medicineId, medicineName,
						medicineDosage, imageType, medicineReminderTime);
				medicineModelList.add(mmTemp);
			} while (cursor.moveToNext());
		if (cursor != null)
			cursor.close();
		return medicineModelList;
	}
	/**
	 * The id deleted is the one taken from the tapped row's tag and captured here, not one read
	 * from the model.
	 */
	public void DialogDeletePlan(final int medicineId) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setContentView(R.layout.dialog_delet_reminder);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final Button btn_yes = (Button) dialog.findViewById(R.id.btn_YES);
		final Button btn_no = (Button) dialog.findViewById(R.id.btn_No);

		btn_no.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		btn_yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				medicineModel.getMedicineId();
				databaseHandler = DatabaseSingleton
						.getInstance(getApplicationContext());
				SQLiteDatabase dbWritable = databaseHandler
						.getWritableDatabase();
				medicineModel.deleteReminder(medicineId, dbWritable);
				dialog.dismiss();
				// Re-querying after the delete is what removes the deleted row from the screen.
				DisplayNightData();
			}
		});

		dialog.show();

	}
	/**
	 * Hides the home icon and the title and shows the inflated titlebar layout as the action bar's
	 * content.
	 */
	@SuppressLint("NewApi")
	public void customTitle() {
		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);
		LayoutInflater mInflater = LayoutInflater.from(this);

		View mCustomView = mInflater.inflate(R.layout.titlebar, null);

		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
	}
}
