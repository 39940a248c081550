/*
 * Shows the morning reminders and offers to delete one when its row is tapped. DisplayMorningData
 * loads rows with ModelMedicine.getMorningAlarm, getMorningData converts each reminder time to
 * 12-hour text, and MorningAdapter receives the list. An empty result also opens an info dialog
 * whose OK button closes the activity. After a confirmed delete in DialogMorningDelete, the whole
 * list is queried again and rebound. Pausing finishes the activity, so each visit starts from a
 * fresh query.
 */
package com.garviren.medicinealert;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garviren.medicinealert.Adapter.MorningAdapter;
import com.garviren.medicinealert.DateBase.DatabaseHandler;
import com.garviren.medicinealert.DateBase.DatabaseSingleton;
import com.garviren.medicinealert.Model.ModelMedicine;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MorningActivity extends Activity {
	ListView listView;
	DatabaseHandler databaseHandler;
	MorningAdapter morningAdapter;
	ArrayList<ModelMedicine> medicineModels;
	ModelMedicine medicineModel;
	Context mcontext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_morning);

		customTitle();
		DisplayMorningData();

	}

	/**
	 * Called from onCreate and after each delete. Each call gets the readable database from the
	 * singleton and opens a new cursor, which getMorningData closes.
	 */
	private void DisplayMorningData() {

		databaseHandler = DatabaseSingleton.getInstance(getApplicationContext());
		SQLiteDatabase dbReadable = databaseHandler.getReadableDatabase();
		medicineModel = new ModelMedicine();
		Cursor cursor = medicineModel.getMorningAlarm(dbReadable);	
		// The count only decides whether the info dialog appears; the list is still set up when it
		// is zero.
		int count=cursor.getCount();

		if (count==0) {
			DailogInfo();
		}
		listView=(ListView) findViewById(R.id.listViewMorning);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				Toast.makeText(getApplicationContext(),((RelativeLayout)v).getChildAt(0).getClass().getName(), Toast.LENGTH_SHORT).show();
				// The tapped row's id tag sits on the first child of the row's first child view.
				// It is parsed as an int and must be numeric, or parseInt throws.
				String listID=((ViewGroup) ((RelativeLayout)v).getChildAt(0)).getChildAt(0).getTag().toString();
				int getId=Integer.parseInt(listID);
				DialogMorningDelete(getId);
			}
		});
		medicineModels = getMorningData(cursor); 		
		morningAdapter=new MorningAdapter(this,R.layout.row_remenber_show, medicineModels);
		listView.setAdapter(morningAdapter);
	}




	/**
	 * Leaving the screen ends it, so coming back always goes through onCreate and a fresh query.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}
	/**
	 * OK closes the whole activity, not just the dialog, since the list has nothing to show.
	 */
	public void DailogInfo() {
		final Dialog dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);		 
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setContentView(R.layout.dialog_info);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		Button btnOk=(Button) dialog.findViewById(R.id.btn_info_ok);

		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				dialog.dismiss();
			}

		});
		dialog.show();

	}
	/**
	 * Maps every cursor row to a ModelMedicine with id, name, amount, type and a display time. An
	 * empty cursor yields an empty list, and the cursor is closed before returning.
	 */
	public ArrayList<ModelMedicine> getMorningData(Cursor cursor) {
		ArrayList<ModelMedicine> medicineModelList = new ArrayList<ModelMedicine>();

		if (cursor.moveToFirst()) {
			do {
				int medicineId = cursor.getInt(cursor.getColumnIndex("medicine_id"));
				String medicineName = cursor.getString(cursor.getColumnIndex("medicine_name"));
				String medicineDosage = cursor.getString(cursor.getColumnIndex("medicine_amount"));
				String medicineReminderTime = cursor.getString(cursor.getColumnIndex("medicine_ReminderTime"));

				// kk reads hours 1 to 24, and hh:mm aa writes a 12-hour clock. So 07:05 becomes
				// 07:05 AM and 13:00 becomes 01:00 PM, while unparseable text stays as stored.
				SimpleDateFormat sdfTime = new SimpleDateFormat("kk:mm");

				try {
					Date date = sdfTime.parse(medicineReminderTime);

					SimpleDateFormat sdfTimeaa = new SimpleDateFormat("hh:mm aa");
					medicineReminderTime = sdfTimeaa.format(date);


				} catch (ParseException e) {
					e.printStackTrace();
				}
				int imageType = cursor.getInt(cursor.getColumnIndex("medicine_type"));

				Log.e(""+imageType, "Check when I get");
				ModelMedicine mmTemp = new ModelMedicine(medicineId, medicineName, medicineDosage,imageType,medicineReminderTime);

				medicineModelList.add(mmTemp);

			} while (cursor.moveToNext());

		}
		if (cursor != null) {
			cursor.close();
		}

		return medicineModelList;
	}
	/**
	 * Yes deletes the reminder with the tapped row's id and rebuilds the list; No only dismisses
	 * the dialog.
	 */
	public void DialogMorningDelete(final int medicineId) {
		final Dialog dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);		 
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setContentView(R.layout.dialog_delet_reminder);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		Button btn_yes=(Button) dialog.findViewById(R.id.btn_YES);
		Button btn_no=(Button) dialog.findViewById(R.id.btn_No);

		btn_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		btn_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				medicineModel.getMedicineId();
				databaseHandler = DatabaseSingleton.getInstance(getApplicationContext());
				SQLiteDatabase dbWritable = databaseHandler.getWritableDatabase();
				medicineModel.deleteReminder(medicineId, dbWritable);
				dialog.dismiss();
				// Querying again after the delete reflects the change, and shows the info dialog
				// when no morning reminders remain.
				DisplayMorningData();
			}
		});

		dialog.show();
	}

	/**
	 * The titlebar layout replaces the home icon and title. NewApi is suppressed because
	 * getActionBar was added in API level 11.
	 */
	@SuppressLint("NewApi")
	public void customTitle() {
		// Inflate custom action bar.
		ActionBar custom_action_bar = getActionBar();
		custom_action_bar.setDisplayShowHomeEnabled(false);
		custom_action_bar.setDisplayShowTitleEnabled(false);
		LayoutInflater inflator = LayoutInflater.from(this);
		View custom_view = inflator.inflate(R.layout.titlebar, null);
		custom_action_bar.setCustomView(custom_view);
		custom_action_bar.setDisplayShowCustomEnabled(true);
	}



}
