package com.google.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.a.p;

/**
 * Stand-in for the play games sign-in helper. The sign-in stays until sign-out: it is kept in the
 * app's own preferences, so a start after a sign-in is signed in and a first start is not.
 */
public class b {

	private final Activity activity;
	private final p client = new p();

	b(Activity activity) {
		this.activity = activity;
	}

	/** Sets how often sign-in is tried on its own; this stand-in never signs in unasked. */
	public void b(int attempts) {
	}

	public p b() {
		return client;
	}

	/** Whether the user is signed in. */
	public boolean c() {
		return prefs().getBoolean("signedIn", false);
	}

	void a(boolean signedIn) {
		prefs().edit().putBoolean("signedIn", signedIn).commit();
	}

	private SharedPreferences prefs() {
		return activity.getApplicationContext().getSharedPreferences("GAMEHELPER_SHARED_PREFS", Context.MODE_PRIVATE);
	}
}
