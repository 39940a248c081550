/*
 * Collects a medicine reminder: name, description, dosage, one of twelve tablet images, and a date
 * and time picked in a dialog. It validates the entry, schedules an AlarmReceiver broadcast for
 * that moment and stores the record through ModelMedicine. The tablet images act as a
 * single-choice group whose choice is kept in id. The dialog's OK button fills calendar, which
 * SaveData later turns into the stored date and time strings. SaveData runs every check against
 * one flag, myChecker; only if it is still 1 at the end is the alarm set, the row written, the
 * form reset and StartActivity opened.
 */
package com.garviren.medicinealert;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.garviren.medicinealert.DateBase.DatabaseHandler;
import com.garviren.medicinealert.DateBase.DatabaseSingleton;
import com.garviren.medicinealert.Model.ModelMedicine;
import com.garviren.medicinealert.Utils.Useful;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Activity to Add New Reminder
 */
@SuppressLint("SimpleDateFormat")
public class AddNewReminder extends Activity {
	/**
	 * Drawable resource id of the chosen tablet image; 0 means none is chosen, which SaveData
	 * rejects and which a successful save restores.
	 */
	int id = 0;
	ImageView ivTablet1, ivTablet2, ivTablet3, ivTablet4, ivTablet5, ivTablet6,
			ivTablet7, ivTablet8, ivTablet9, ivTablet10, ivTablet11, ivTablet12;
	//
	private  TechAdManager adManager_ab, ad;
	private   AdView adView;

	EditText etName, etDescription, etDosage;
	Button btnSave, btnSetReminderDateTime;
	AlarmManager alarmManager;
	EditText tvdateTimeShow;
	static String mName;
	String mDescription, mDosage;
	ModelMedicine modelMedicine;

	DatePicker datePicker;
	/**
	 * Set only by the dialog's OK button and null before that; SaveData derives both stored
	 * strings and the alarm time from it.
	 */
	Calendar calendar; 
	TimePicker timePicker;
	/**
	 * Kept as a field because the time check in SaveData reads it to let an earlier clock time
	 * pass on a later day.
	 */
	int compareDate;
	

	
	DatabaseHandler databaseHandler; 
	SQLiteDatabase dbWritable; 
	

	/**
	 * Validation flag for SaveData: 1 means valid, 0 means at least one check failed; SaveData
	 * sets it back to 1 as its last step.
	 */
	int myChecker = 1;
	
	/**
	 * Reminder time ("HH:mm") and date chosen in the dialog; null until OK is pressed, and nulled
	 * again by Cancel or a successful save.
	 */
	String currentTime = null;
	String currentDate = null;

	/**
	 * Set by the dialog's Cancel button and consumed, then cleared, by the next SaveData call,
	 * which then rejects the save.
	 */
	boolean checkCancelButtonClick = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		customTitle();
		setContentView(R.layout.layout_add_new_reminder);
		
		// Uses the shared ad helper held by SplashActivity: shows an interstitial, then asks for
		// another one with the ad unit and test device ids from resources.
		SplashActivity.techadd.showInterstitial();
		SplashActivity.techadd.loadInterstitialAd(getString(R.string.intertial_add_id), new String[] {getString(R.string.testdevice)});
		
	
		
	
		etName = (EditText) findViewById(R.id.etMedicineName);
		etDescription = (EditText) findViewById(R.id.etDescription);
		etDosage = (EditText) findViewById(R.id.etDosage);
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

	
		btnSave = (Button) findViewById(R.id.btnSave);
		tvdateTimeShow = (EditText) findViewById(R.id.tvShowReminderDateTime);
		// Not focusable in touch mode, so the first tap reaches the click listener below and opens
		// the date/time dialog instead of a keyboard.
		tvdateTimeShow.setFocusableInTouchMode(false);
		
		
		 

	



		// Initialize Tablet View
		ivTablet1 = (ImageView) findViewById(R.id.t1);
		ivTablet2 = (ImageView) findViewById(R.id.t2);
		ivTablet3 = (ImageView) findViewById(R.id.t3);
		ivTablet4 = (ImageView) findViewById(R.id.t4);
		ivTablet5 = (ImageView) findViewById(R.id.t5);
		ivTablet6 = (ImageView) findViewById(R.id.t6);
		ivTablet7 = (ImageView) findViewById(R.id.t7);
		ivTablet8 = (ImageView) findViewById(R.id.t8);
		ivTablet9 = (ImageView) findViewById(R.id.t9);
		ivTablet10 = (ImageView) findViewById(R.id.t10);
		ivTablet11 = (ImageView) findViewById(R.id.t11);
		ivTablet12 = (ImageView) findViewById(R.id.t12);

		// ///Add Listener
		ivTablet1.setOnClickListener(new OnClickListener() {
			// Each of the twelve listeners follows this pattern: store its own tablet drawable in
			// id and mark only its own view selected, so at most one image shows as chosen.
			@Override
			public void onClick(View v) {
				if (id != 0) {
					id = 0;
				}
				id = R.drawable.tablet_1;
				ivTablet1.setSelected(true);
				ivTablet2.setSelected(false);
				ivTablet3.setSelected(false);
				ivTablet4.setSelected(false);
				ivTablet5.setSelected(false);
				ivTablet6.setSelected(false);
				ivTablet7.setSelected(false);
				ivTablet8.setSelected(false);
				ivTablet9.setSelected(false);
				ivTablet10.setSelected(false);
				ivTablet11.setSelected(false);
				ivTablet12.setSelected(false);
				Log.e(id + "", "click 1");
			}
		});

	
		// Sets id after the deselection rather than before, which gives the same end state as the
		// other listeners.
		ivTablet2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (id != 0) {
					id = 0;

				}
				ivTablet1.setSelected(false);
				ivTablet2.setSelected(true);
				ivTablet3.setSelected(false);
				ivTablet4.setSelected(false);
				ivTablet5.setSelected(false);
				ivTablet6.setSelected(false);
				ivTablet7.setSelected(false);
				ivTablet8.setSelected(false);
				ivTablet9.setSelected(false);
				ivTablet10.setSelected(false);
				ivTablet11.setSelected(false);
				ivTablet12.setSelected(false);
				id = R.drawable.tablet_2;
				Log.e(id + "", "click 2");
			}
		});

		ivTablet3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (id != 0) {
					id = 0;
				}
				id = R.drawable.tablet_3;
				ivTablet1.setSelected(false);
				ivTablet2.setSelected(false);
				ivTablet3.setSelected(true);
				ivTablet4.setSelected(false);
				ivTablet5.setSelected(false);
				ivTablet6.setSelected(false);
				ivTablet7.setSelected(false);
				ivTablet8.setSelected(false);
				ivTablet9.setSelected(false);
				ivTablet10.setSelected(false);
				ivTablet11.setSelected(false);
				ivTablet12.setSelected(false);
				Log.e(id + "", "click 3");
			}
		});

		ivTablet4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (id != 0) {
					id = 0;
				}
				id = R.drawable.tablet_4;
				ivTablet1.setSelected(false);
				ivTablet2.setSelected(false);
				ivTablet3.setSelected(false);
				ivTablet4.setSelected(true); 
				ivTablet5.setSelected(false);
				ivTablet6.setSelected(false);
				ivTablet7.setSelected(false);
				ivTablet8.setSelected(false);
				ivTablet9.setSelected(false);
				ivTablet10.setSelected(false);
				ivTablet11.setSelected(false);
				ivTablet12.setSelected(false);
			}
		});

		ivTablet5.setOnClickListener(new OnClickListener() {  
			@Override
			public void onClick(View v) {
				if (id != 0) {
					id = 0;
				}
				id = R.drawable.tablet_5;
				ivTablet1.setSelected(false);
				ivTablet2.setSelected(false);
				ivTablet3.setSelected(false);
				ivTablet4.setSelected(false);
				ivTablet5.setSelected(true);
				ivTablet6.setSelected(false);
				ivTablet7.setSelected(false);
				ivTablet8.setSelected(false);
				ivTablet9.setSelected(false);
				ivTablet10.setSelected(false);
				ivTablet11.setSelected(false);
				ivTablet12.setSelected(false);
				Log.e(id + "", "click 5");
			}
		});

		ivTablet6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (id != 0) {
					id = 0;
				}
				id = R.drawable.tablet_6;
				ivTablet1.setSelected(false);
				ivTablet2.setSelected(false);
				ivTablet3.setSelected(false);
				ivTablet4.setSelected(false);
				ivTablet5.setSelected(false);
				ivTablet6.setSelected(true);
				ivTablet7.setSelected(false);
				ivTablet8.setSelected(false);
				ivTablet9.setSelected(false);
				ivTablet10.setSelected(false);
				ivTablet11.setSelected(false);
				ivTablet12.setSelected(false);
			}
		});

		ivTablet7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (id != 0) {
					id = 0;
				}
				id = R.drawable.tablet_7;
				ivTablet1.setSelected(false);
				ivTablet2.setSelected(false);
				ivTablet3.setSelected(false);
				ivTablet4.setSelected(false);
				ivTablet5.setSelected(false);
				ivTablet6.setSelected(false);
				ivTablet7.setSelected(true);
				ivTablet8.setSelected(false);
				ivTablet9.setSelected(false);
				ivTablet10.setSelected(false);
				ivTablet11.setSelected(false);
				ivTablet12.setSelected(false);
			}
		});

		ivTablet8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (id != 0) {
					id = 0;
				}
				id = R.drawable.tablet_8;
				ivTablet1.setSelected(false);
				ivTablet2.setSelected(false);
				ivTablet3.setSelected(false);
				ivTablet4.setSelected(false);
				ivTablet5.setSelected(false);
				ivTablet6.setSelected(false);
				ivTablet7.setSelected(false);
				ivTablet8.setSelected(true);
				ivTablet9.setSelected(false);
				ivTablet10.setSelected(false);
				ivTablet11.setSelected(false);
				ivTablet12.setSelected(false);
			}
		});

		ivTablet9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (id != 0) {
					id = 0;
				}
				id = R.drawable.tablet_9;
				ivTablet1.setSelected(false);
				ivTablet2.setSelected(false);
				ivTablet3.setSelected(false);
				ivTablet4.setSelected(false);
				ivTablet5.setSelected(false);
				ivTablet6.setSelected(false);
				ivTablet7.setSelected(false);
				ivTablet8.setSelected(false);
				ivTablet9.setSelected(true);
				ivTablet10.setSelected(false);
				ivTablet11.setSelected(false);
				ivTablet12.setSelected(false);
			}
		});

		ivTablet10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (id != 0) {
					id = 0;
				}
				id = R.drawable.tablet_10;
				ivTablet1.setSelected(false);
				ivTablet2.setSelected(false);
				ivTablet3.setSelected(false);
				ivTablet4.setSelected(false);
				ivTablet5.setSelected(false);
				ivTablet6.setSelected(false);
				ivTablet7.setSelected(false);
				ivTablet8.setSelected(false);
				ivTablet9.setSelected(false);
				ivTablet10.setSelected(true);
				ivTablet11.setSelected(false);
				ivTablet12.setSelected(false);
			}
		});

		ivTablet11.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (id != 0) {
					id = 0;
				}
				id = R.drawable.tablet_11;
				ivTablet1.setSelected(false);
				ivTablet2.setSelected(false);
				ivTablet3.setSelected(false);
				ivTablet4.setSelected(false);
				ivTablet5.setSelected(false);
				ivTablet6.setSelected(false);
				ivTablet7.setSelected(false);
				ivTablet8.setSelected(false);
				ivTablet9.setSelected(false);
				ivTablet10.setSelected(false);
				ivTablet11.setSelected(true);
				ivTablet12.setSelected(false);
				Log.e(id + "", "click 11");
			}
		});

		ivTablet12.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (id != 0) {
					id = 0;
				}
				id = R.drawable.tablet_12;
				ivTablet1.setSelected(false);
				ivTablet2.setSelected(false);
				ivTablet3.setSelected(false);
				ivTablet4.setSelected(false);
				ivTablet5.setSelected(false);
				ivTablet6.setSelected(false);
				ivTablet7.setSelected(false);
				ivTablet8.setSelected(false);
				ivTablet9.setSelected(false);
				ivTablet10.setSelected(false);
				ivTablet11.setSelected(false);
				ivTablet12.setSelected(true);
			}
		});

		// Button set on click Listeners
		btnSave.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					// All validation, alarm scheduling and the database insert happen in SaveData.
					SaveData();
			}
		});

		// Date Time show edit Text set on click listener
		tvdateTimeShow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opening the dialog is the only way calendar gets set, so a reminder can only be
				// saved after its OK button is pressed.
				DailogReminderSet();
			}
		}); 
		}
		
	/**
	 * Dosage is valid when it has 2 or 3 characters
	 */
	public boolean isValidDosage(String dosage) {
		// Examples: "5" and "1000" fail, "10" and "250" pass, and null fails.
		if (dosage != null && dosage.length() > 1 && dosage.length() < 4) {
			return true;
		}
		return false;
	}
 

	/**
	 * Save data to database  Check for Validation
	 */
	@SuppressLint("SimpleDateFormat")
	private void SaveData() {
		// Throwaway instance; a filled-in ModelMedicine replaces it right before the insert.
		modelMedicine = new ModelMedicine(); 
		mName = etName.getText().toString();
		mDescription = etDescription.getText().toString();
		mDosage = etDosage.getText().toString();
		// Snapshot of the tablet choice at the time of pressing Save.
		int mtype = id;
		// check for set date and time
		if (timePicker == null || datePicker == null) { 
			// Reached when the dialog was never opened. currentDate is then still null, so the
			// date parse below throws and the save is rejected. If these lookups return views, the
			// next press takes the else branch.
			timePicker = (TimePicker) findViewById(R.id.timePicker);
			datePicker = (DatePicker) findViewById(R.id.datePicker);
			myChecker = 0;
			tvdateTimeShow.setError("");
		} else {
			// A Cancel in the dialog rejects exactly one save attempt and then clears the flag.
			if (checkCancelButtonClick == true) {
				// Check if user click cancel button then eleconcate date and
				// time value
				tvdateTimeShow.setError("");
				myChecker = 0;
				checkCancelButtonClick = false;

			} else {
				// get date time and date value from time picker and date picker
				try {
					// Get time from calender to string
					SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
					// "HH" formats hours as 00-23, as Useful.getCurrentTime does. Here calendar is
					// null if the dialog's OK was never pressed, which is caught below.
					currentTime = sdfTime.format(calendar.getTime());

					// Get date from calender to string
					SimpleDateFormat sdfDate = new SimpleDateFormat(
							"dd-MMMM-yyyy");
					currentDate = sdfDate.format(calendar.getTime());
				} catch (NullPointerException e) {
					e.printStackTrace();
					tvdateTimeShow.setError("");
				}

			}
		}
		// open the database for writing

		databaseHandler = DatabaseSingleton.getInstance(this);
		// The writable database is opened before validation, so it is obtained even when the save
		// is then rejected.
		dbWritable = databaseHandler.getWritableDatabase();

		//get current date and time
		String t = Useful.getCurrentTime();
		// d is parsed with "dd-MMMM-yyyy" and t compared as text with "HH:mm" below, so Useful
		// must return those same formats.
		String d = Useful.getCurrentDate();
		// check date insert by user if plane date is less than current date then change myChecker 0
		try {
			// Both dates are parsed back, so they compare as calendar days: -1 before today, 0 today,
			// 1 any later day. A null currentDate, meaning no date was confirmed, throws and rejects
			// the save.
			SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MMMM-yyyy");
			compareDate = sdfDate.parse(currentDate).compareTo(sdfDate.parse(d));
			if (compareDate < 0) {
				tvdateTimeShow.setError("Date less then 0");
				myChecker = 0;
			}
			// A result of 0 or 1 sets myChecker back to 1, overriding a 0 from the branches above.
			// The checks after this point only ever lower it, so this check must stay ahead of
			// them.
			if (compareDate == 0) {
				myChecker = 1;
			}
			if (compareDate == 1) {
				myChecker = 1;
			}
		} catch (NullPointerException | ParseException e) {
			e.printStackTrace();
 
			tvdateTimeShow.setError("Date less then 0");
			myChecker = 0;	
		}
		//Check Time is set bye user or not
		try{
			// A text comparison. Both sides are zero-padded "HH:mm", so two times on the same day
			// order correctly as text, for example "09:05" < "14:30".
			int compareTime = currentTime.compareToIgnoreCase(t);
			if (compareTime < 0) {
				tvdateTimeShow.setError("test");
				myChecker = 0;
			}
			// Example: choosing "08:00" when it is now "14:30" fails on the same day, but passes
			// when the chosen date is tomorrow (compareDate 1). A past date with a later time
			// still fails, since nothing here raises myChecker then.
			if (compareTime < 0 && compareDate == 1) {
				myChecker = 1;
			}
		}catch(Exception e){
			e.printStackTrace();
			tvdateTimeShow.setError("test");
			myChecker = 0;
		}
		// check For tablet select on Not
		if (mtype == 0) {
			// The tablet type is checked after the date and time, so all failing fields are marked
			// in one press rather than stopping at the first.
			Toast.makeText(getApplicationContext(), "Select the Tablet Type",
					Toast.LENGTH_LONG).show();
			myChecker = 0;
		}
		// Checker for edit text not null
		if (mName.equalsIgnoreCase("")) {
			// An empty name is only marked with an error; the other checks still run.
			etName.setError("Enter Name");
			myChecker = 0;
			etName.findFocus();
		}
		// An empty dosage also fails isValidDosage below, whose setError message replaces this one
		// on the same field.
		if (mDosage.equalsIgnoreCase("")) {
			etDosage.setError("Enter Dosage");
			etDosage.findFocus();
			myChecker = 0;
		}
		
		if(!isValidDosage(mDosage)){
			etDosage.setError("Must be 2 or 3 character");
			etDosage.findFocus();
			myChecker = 0;
		}
		
		if (mDescription.equalsIgnoreCase("")) {
			etDescription.setError("Enter Description");
			myChecker = 0;
			etDescription.findFocus();
		}

		// Set Alram 
		if (myChecker == 1) {
			// Clears any earlier error mark now that every check has passed.
			tvdateTimeShow.setError(null);
			//set on receiver for notification in status bar 
			Intent myIntent = new Intent(this, AlarmReceiver.class);
			// The alarm is scheduled before the insert, so an insert failure leaves the alarm
			// still set.
			try {
				// The reminder's minute is the request code, so each reminder time gets an alarm of
				// its own beside the others. A null calendar throws and rejects the save.
				PendingIntent displayIntent = PendingIntent.getBroadcast(this,
						(int) (calendar.getTimeInMillis() / DateUtils.MINUTE_IN_MILLIS), myIntent, 0);
				// RTC_WAKEUP fires at the wall-clock time and wakes a sleeping device.
				alarmManager.set(AlarmManager.RTC_WAKEUP,
						calendar.getTimeInMillis(), displayIntent);
			} catch (NullPointerException e) {
				e.printStackTrace();
				// Show message to user that user enter alr value or not In an
				// error label
				tvdateTimeShow.setError("Set Date and Time");
				// Blocks the database insert below, so no record is stored without a scheduled
				// alarm.
				myChecker = 0;
			}
			// Create medicine in dataBase
			if (myChecker == 1) {
				// currentDate here is in the dash form SaveData produced from calendar, not the
				// slash form shown in the date field.
				modelMedicine = new ModelMedicine(mName, mDescription, mDosage,
						mtype, currentDate, currentTime);
				// A negative result from createMedicineList is treated as a failed insert; the
				// form is left filled so the user can retry.
				if ((modelMedicine.createMedicineList(modelMedicine,
						dbWritable)) < 0) {
					Toast.makeText(getBaseContext(), "UnSeccessfull",
							Toast.LENGTH_LONG).show();

				} else {

					etDescription.getText().clear();
					etDosage.getText().clear();
					etName.getText().clear();
					tvdateTimeShow.getText().clear();
					etName.findFocus();
					// Resets the selection and dialog state so a later Save would start as if
					// nothing was chosen.
					id = 0;
					currentDate = null;
					currentTime = null;
					timePicker = null;
					datePicker = null;

					ivTablet1.setSelected(false);
					ivTablet2.setSelected(false);
					ivTablet3.setSelected(false);
					ivTablet4.setSelected(false);
					ivTablet5.setSelected(false);
					ivTablet6.setSelected(false);
					ivTablet7.setSelected(false);
					ivTablet8.setSelected(false);
					ivTablet9.setSelected(false);
					ivTablet10.setSelected(false);
					ivTablet11.setSelected(false);
					ivTablet12.setSelected(false);
					
			

					 
					// After a successful save, goes to StartActivity and closes this screen, so
					// Back does not return to the filled form.
					Intent intent = new Intent(this, StartActivity.class);
					startActivity(intent);
					finish();
				}
			}
		}
		// Resets the flag so the next press of Save starts out valid and only its own failing
		// checks lower it.
		myChecker = 1;
	}
	
	
	 /**
	 * Create dailog to set date and timer
	 */
	public void DailogReminderSet() {
		// Builds a new dialog on each call; its pickers replace the fields, so SaveData's null
		// check passes after the first opening.
		Dialog dialog = new Dialog(this);
		// Attach Custom view to dailog
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature was requested before setContentView, which Android requires for
		// window features.
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setContentView(R.layout.dailog_set_reminder_datetime);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		// Copies the current window attributes so that only the width changes to full screen
		// width.
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(lp);

		Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
		timePicker = (TimePicker) dialog.findViewById(R.id.timePicker);
		datePicker = (DatePicker) dialog.findViewById(R.id.datePicker);

		// Set onClick Listeners

		btnOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calendar.getInstance starts from the current moment, so seconds and milliseconds
				// keep their current values; DatePicker months are 0-based, matching
				// Calendar.MONTH.
				calendar = Calendar.getInstance(); 
				calendar.set(Calendar.YEAR, datePicker.getYear());
				calendar.set(Calendar.MONTH, datePicker.getMonth());
				calendar.set(Calendar.DAY_OF_MONTH,
						datePicker.getDayOfMonth());
			
				calendar.set(Calendar.HOUR_OF_DAY,
						timePicker.getCurrentHour());
				calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
				// Get time from calender to string

				SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
				currentTime = sdfTime.format(calendar.getTime());

				// Get date from calender to string
				SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MMMM/yyyy");
				// Slash form is only for display in the date field; SaveData reformats the date
				// from calendar with dashes before parsing and storing it.
				currentDate = sdfDate.format(calendar.getTime());

				//set date and time to date time textView
				tvdateTimeShow.setText(currentDate + " " + "," + " "+ currentTime);

				dialog.dismiss();

			}
		});

		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//if user click cancel button then set calender timr and date null arn set check cancel button bydefault
				currentDate = null;
				currentTime = null;
				checkCancelButtonClick = true; 
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	 

	/**
	 * Create Custom action bar Overfrom Bar Window
	 */
	@SuppressLint("NewApi")
	public void customTitle() {
		// Hides the home icon and the title so the inflated titlebar layout becomes the whole
		// action bar.
		ActionBar mActionBar = getActionBar();

		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);
 
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.titlebar, null);
		 
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);

	}

	 
 
 

}
