/*
 * Lists the evening reminders and lets the user delete one by tapping its row. DisplayEveningData
 * queries ModelMedicine.getEveningAlarm, maps each row to a model with a 12-hour time string and
 * binds the list through EveningAdapter. With no rows it also shows an info dialog whose OK button
 * closes the screen. A confirmed delete in DialogDeletePlan reruns DisplayEveningData, so the
 * list, adapter and click listener are rebuilt from the database. onPause finishes the activity,
 * so leaving the screen discards it.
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

import com.garviren.medicinealert.Adapter.EveningAdapter;
import com.garviren.medicinealert.DateBase.DatabaseHandler;
import com.garviren.medicinealert.DateBase.DatabaseSingleton;
import com.garviren.medicinealert.Model.ModelMedicine;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EveningActivity extends Activity{
	ListView listView;
	DatabaseHandler databaseHandler;
	EveningAdapter eveningAdapter;
	ArrayList<ModelMedicine> medicineModels;
	ModelMedicine medicineModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_evening);
		customTitle() ;
		DisplayEveningData();
	}
	/**
	 * Runs again after each delete; every run opens a fresh cursor and replaces the adapter rather
	 * than updating the old one.
	 */
	private void DisplayEveningData() {

		databaseHandler = DatabaseSingleton.getInstance(getApplicationContext());
		SQLiteDatabase dbReadable = databaseHandler.getReadableDatabase();
		medicineModel = new ModelMedicine();
		Cursor cursor = medicineModel.getEveningAlarm(dbReadable);
		int count=cursor.getCount();
		
		// An empty result still builds an empty list behind the info dialog.
		if (count==0) {
			DailogInfo();
		}
				listView=(ListView) findViewById(R.id.listViewEvening);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				
				Toast.makeText(getApplicationContext(),((RelativeLayout)v).getChildAt(0).getClass().getName(), Toast.LENGTH_SHORT).show();
				// The row's id is the tag on the first child of the row's first child. It must be
				// decimal text, since parseInt throws NumberFormatException otherwise.
				String listID=((ViewGroup) ((RelativeLayout)v).getChildAt(0)).getChildAt(0).getTag().toString();
		        int getId=Integer.parseInt(listID);
		        DialogDeletePlan(getId);
			}
		});
		medicineModels = getEveningData(cursor);
		eveningAdapter=new EveningAdapter(this,R.layout.row_remenber_show, medicineModels);
		listView.setAdapter(eveningAdapter);
		
	}
	/**
	 * Reads id, name, amount, reminder time and type by column name. The description is not read,
	 * so the constructor that takes a time is used.
	 */
	public ArrayList<ModelMedicine> getEveningData(Cursor cursor) {
		ArrayList<ModelMedicine> medicineModelList = new ArrayList<ModelMedicine>();

		if (cursor.moveToFirst()) {
			do {
				int medicineId = cursor.getInt(cursor.getColumnIndex("medicine_id"));
				String medicineName = cursor.getString(cursor.getColumnIndex("medicine_name"));
				String medicineDosage = cursor.getString(cursor.getColumnIndex("medicine_amount"));
				String medicineReminderTime = cursor.getString(cursor.getColumnIndex("medicine_ReminderTime"));


				// Stored times are 24-hour text in kk format, where hours run 1 to 24. For
				// example, 18:30 parses and reformats as 06:30 PM, with the AM/PM marker from the
				// default locale. Text that fails to parse is kept unchanged.
				SimpleDateFormat sdfTime = new SimpleDateFormat("kk:mm");

				try {
					Date date = sdfTime.parse(medicineReminderTime);

					SimpleDateFormat sdfTimeaa = new SimpleDateFormat("hh:mm aa");
					medicineReminderTime = sdfTimeaa.format(date);


				} catch (ParseException e) {
					e.printStackTrace();
				}
				int imageType = cursor.getInt(cursor.getColumnIndex("medicine_type"));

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
	 * OK finishes the activity before dismissing the dialog, so the empty screen closes together
	 * with it.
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
	 * Because the activity finishes on pause, returning to this screen always creates a new
	 * instance and runs a fresh query.
	 */
	@Override
    protected void onPause() {
            super.onPause();
            finish();
    }
	/**
	 * Deletes by the id read from the tapped row, not by medicineModel's own id; No only closes
	 * the dialog.
	 */
	public void DialogDeletePlan(final int medicineId) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setContentView(R.layout.dialog_delet_reminder);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		Button btn_yes = (Button) dialog.findViewById(R.id.btn_YES);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_No);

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
				// Reloading after dismissal shows the shortened list, or the info dialog if that
				// was the last evening reminder.
				DisplayEveningData();
			}
		});
		dialog.show();
	}
	/**
	 * Hides the home icon and title and shows the titlebar layout instead. NewApi is suppressed
	 * for getActionBar, which needs API level 11 and returns null when the theme has no action
	 * bar.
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
