/*
 * Shows a splash screen for two seconds and then opens StartActivity, while also starting an
 * interstitial ad load and making sure the bundled database file exists. onCreate posts the
 * delayed launch and then runs checkDB synchronously, so any copy from assets completes before the
 * posted runnable can fire. Pressing back removes the pending launch, so StartActivity is not
 * started.
 */
package com.garviren.medicinealert;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SplashActivity extends Activity {
	private static final String DATABASE_NAME = "MedicineReminderDB";
	Handler handler;
	/**
	 * Static, so the manager created here outlives this activity and stays reachable as
	 * SplashActivity.techadd.
	 */
	public static TechAdManager techadd;

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		handler.removeCallbacks(runnable);
	}

	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			finish();
			startActivity(new Intent(SplashActivity.this,
					StartActivity.class));

		}
	};

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		techadd = new TechAdManager(SplashActivity.this);
		techadd.loadInterstitialAd(getString(R.string.intertial_add_id), new String[] {
				getString(R.string.testdevice)});		
		setContentView(R.layout.layout_splash);

		handler = new Handler();
		handler.postDelayed(runnable, 2000);
		checkDB();
		
	}

	public void checkDB() {
		try {

			/**
			 * Check if the destination path for storing the file exists: If
			 * not, create it
			 **/

		
			String fileDirectory = getApplicationInfo().dataDir;
			Log.e("Files directory absolute path is ", fileDirectory);

			String destPath;
			// From API 17 the app's dataDir is used; older versions build the path from the
			// package name.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				destPath = getApplicationInfo().dataDir + "/databases";
				} else {
				destPath = "/data/data/" + getPackageName() + "/databases";
				}


			/**
			 * Destination path for storing the file
			 **/
			String fullPath = destPath + "/" + DATABASE_NAME;
			Log.e("Destination path is ", destPath);
			File f = new File(destPath);

			File obj = new File(fullPath);

			if (!f.exists()) {

				f.mkdirs();
				f.createNewFile();

			}

			// The copy runs only when the file is missing, so an existing database is never
			// overwritten.
			if (!obj.exists()) {
				CopyDB(fullPath);

				Log.e("data base does not exists", "yes");

			} else {
				Log.e("data base exists", "yes");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Copies the asset databases/MedicineReminderDB to outFileName in 1024-byte chunks until read
	 * returns no more data; an IOException propagates to checkDB, which catches and logs it.
	 */
	public void CopyDB(String outFileName) throws IOException{
		

			/** Copy the database from the assets folder to the given path **/

			OutputStream databaseOutput = new FileOutputStream(outFileName);

			byte[] buffer = new byte[1024];
			int length;
			InputStream databaseInput = getAssets().open(
					"databases" + File.separator + DATABASE_NAME);

			while ((length = databaseInput.read(buffer)) > 0) {
				databaseOutput.write(buffer, 0, length);
				databaseOutput.flush();
			}
			databaseInput.close();
			databaseOutput.flush();
			databaseOutput.close();

	}

}
