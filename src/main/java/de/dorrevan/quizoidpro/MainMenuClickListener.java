package de.dorrevan.quizoidpro;

import android.view.View;

/**
 * Listener for the sign-in and sign-out buttons of MainActivity.
 */
class MainMenuClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainMenuClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button_sign_in) {
			// The base activity shows the sign-out bar once signed in.
			activity.c();
		} else if (v.getId() == R.id.button_sign_out) {
			activity.d();
			activity.showSignInBar();
		}
	}
}
