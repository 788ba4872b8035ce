/*
 * Stores the language chosen in the settings RadioGroup: the checked button's tag string is
 * written to the currentLanguage preference, which SettingsFragment reads back to pre-check a
 * button.
 */
package de.dorrevan.quizoidpro;

import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Listener for RadioGroup selecting UI language in SettingsFragment.
 */
class LanguageCheckListener implements RadioGroup.OnCheckedChangeListener {
	
	final SettingsFragment settingsFragment;
	
	LanguageCheckListener(SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		((MainActivity) settingsFragment.getActivity()).setPopPending(false);
		// The id is resolved through the activity. A cleared group reports no checked id, so no
		// view is found and nothing is written.
		RadioButton selected = (RadioButton) settingsFragment.getActivity().findViewById(group.getCheckedRadioButtonId());
		if(selected != null) {
			SharedPreferences.Editor editor = settingsFragment.prefs.edit();
			// Each language button's tag must be a String, or this cast throws.
			editor.putString("currentLanguage", (String) selected.getTag());
			editor.commit();
		}
	}
}
