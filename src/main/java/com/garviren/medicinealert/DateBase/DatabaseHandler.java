package com.garviren.medicinealert.DateBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database, the file SplashActivity copies from the assets on first run; when it
 * is not there, onCreate makes tbl_medicine, the table ModelMedicine reads and writes.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
	/**
	 * Must match the file name SplashActivity copies to; StartTest looks the copy up by this name.
	 */
	private static final String DATABASE_NAME = "MedicineReminderDB";
	private static final int DATABASE_VERSION = 1;

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Date and time are text in Useful's formats; medicine_type holds a drawable resource id,
		// as AddReminderTest checks.
		db.execSQL("create table tbl_medicine (medicine_id integer primary key autoincrement, "
				+ "medicine_name text, medicine_description text, medicine_amount text, "
				+ "medicine_type integer, medicine_ReminderDate text, medicine_ReminderTime text)");
	}

	/**
	 * Version 1 is the only schema, so there is nothing to upgrade.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
