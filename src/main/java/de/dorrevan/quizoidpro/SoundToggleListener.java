package de.dorrevan.quizoidpro;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Listener for sounds checker in SettingsFragment.
 */
class SoundToggleListener implements View.OnClickListener {
	
	final SettingsFragment settingsFragment;
	
	SoundToggleListener(SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;
	}

	@Override
	public void onClick(View v) {
		((MainActivity) settingsFragment.getActivity()).setPopPending(false);
		// Toggle state is already swapped when listener receives signal, so just lookup new state.
		SharedPreferences.Editor editor = settingsFragment.prefs.edit();
		// The click arrives after the box has toggled, so this stores the new state.
		// SettingsFragment reads "soundPref" back with a default of true.
		editor.putBoolean("soundPref", settingsFragment.soundsCheck.isChecked());
		editor.commit();
		// The label is set after the commit, from the same checked state that was stored.
		if(settingsFragment.soundsCheck.isChecked()) {
			settingsFragment.soundsCheck.setText(R.string.main_settings_sounds_on);
		} else {
			settingsFragment.soundsCheck.setText(R.string.main_settings_sounds_off);
		}
	}
}
