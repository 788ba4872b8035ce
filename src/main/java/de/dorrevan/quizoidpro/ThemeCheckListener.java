/*
 * Saves the theme picked in the settings RadioGroup under currentTheme, using the checked button's
 * String tag, and then recreates the hosting activity.
 */
package de.dorrevan.quizoidpro;

import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Listener for RadioGroup selecting app's theme in SettingsFragment. Recreates activity after updating theme in prefs.
 */
class ThemeCheckListener implements RadioGroup.OnCheckedChangeListener {
	
	final SettingsFragment settingsFragment;
	
	ThemeCheckListener(SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		((MainActivity) settingsFragment.getActivity()).setPopPending(false);
		// A cleared group reports no checked id, so no view is found and neither the write nor the
		// recreate happens.
		RadioButton selected = (RadioButton) settingsFragment.getActivity().findViewById(group.getCheckedRadioButtonId());
		if(selected != null) {
			SharedPreferences.Editor editor = settingsFragment.prefs.edit();
			editor.putString("currentTheme", (String) selected.getTag());
			// commit() writes synchronously and returns whether it succeeded. The activity is
			// recreated only after a successful write, so a failed write leaves the screen as it
			// is.
			if(editor.commit()) { // Update was successful
				settingsFragment.getActivity().recreate();
			}
		}
	}
}
