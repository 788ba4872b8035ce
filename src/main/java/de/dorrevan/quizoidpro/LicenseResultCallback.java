package de.dorrevan.quizoidpro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.google.android.vending.licensing.LicenseCheckerCallback;

/**
 * Answer of MainActivity's licence check. Allowed: the licensed state is stored and no further
 * check runs. Refused or failed: the attempt is counted and a dialog that cannot be cancelled
 * closes the app.
 */
class LicenseResultCallback implements LicenseCheckerCallback {

	final MainActivity activity;

	LicenseResultCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void allow(int reason) {
		SharedPreferences.Editor edit = activity.prefs.edit();
		edit.putInt("licenseCheckAttempts", -1);
		edit.putString("version", activity.getString(R.string.app_version));
		edit.commit();
	}

	@Override
	public void dontAllow(int reason) {
		refuse();
	}

	@Override
	public void applicationError(int errorCode) {
		refuse();
	}

	private void refuse() {
		SharedPreferences.Editor edit = activity.prefs.edit();
		edit.putInt("licenseCheckAttempts", activity.licenseCheckAttempts + 1);
		edit.commit();
		// The library answers on its own thread; the dialog belongs to the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity)
						.setMessage(R.string.gamehelper_license_failed)
						.setCancelable(false)
						.setPositiveButton(R.string.main_license_close, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								activity.finish();
							}
						}).show();
			}
		});
	}
}
