package com.garviren.medicinealert.DateBase;

import android.content.Context;

/**
 * Keeps the one DatabaseHandler of the app, so every screen shares one connection.
 */
public class DatabaseSingleton {
	private static DatabaseHandler instance;

	public static synchronized DatabaseHandler getInstance(Context context) {
		if (instance == null) {
			// Application context, so the static helper never holds on to an activity.
			instance = new DatabaseHandler(context.getApplicationContext());
		}
		return instance;
	}
}
