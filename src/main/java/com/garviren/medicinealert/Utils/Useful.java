package com.garviren.medicinealert.Utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Now, in the formats AddNewReminder stores a reminder's time and date in.
 */
@SuppressLint("SimpleDateFormat")
public class Useful {

	public static String getCurrentTime() {
		// 24-hour clock, zero-padded: 9:15 gives 09:15.
		return new SimpleDateFormat("HH:mm").format(new Date());
	}

	public static String getCurrentDate() {
		// Full month name in the default locale.
		return new SimpleDateFormat("dd-MMMM-yyyy").format(new Date());
	}
}
