package de.dorrevan.quizoidpro;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Listener for animations checker in SettingsFragment.
 */
class AnimationToggleListener implements View.OnClickListener {
	
	final SettingsFragment settingsFragment;
	
	AnimationToggleListener(SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;
	}

	@Override
	public void onClick(View v) {
		((MainActivity) settingsFragment.getActivity()).setPopPending(false);
		// Toggle state is already swapped when listener receives signal, so just lookup new state.
		SharedPreferences.Editor editor = settingsFragment.prefs.edit();
		// The click arrives after the box has toggled, so this stores the new state under
		// "animationPref". SettingsFragment reads that key with a default of true.
		editor.putBoolean("animationPref", settingsFragment.animationsCheck.isChecked());
		editor.commit();
		// The label follows the new state, matching how SettingsFragment sets it on load.
		if(settingsFragment.animationsCheck.isChecked()) {
			settingsFragment.animationsCheck.setText(R.string.main_settings_animations_on);
		} else {
			settingsFragment.animationsCheck.setText(R.string.main_settings_animations_off);
		}
	}
}
