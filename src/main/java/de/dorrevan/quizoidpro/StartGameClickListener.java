package de.dorrevan.quizoidpro;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import de.dorrevan.quizoidcore.data.Game;
import de.dorrevan.quizoidcore.data.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * clickListener for the start game button {@link View.OnClickListener}
 */
class StartGameClickListener implements View.OnClickListener {

	final NewGameFragment fragment;

	/**
	 * onClick listener for starting a game
	 */
	StartGameClickListener(NewGameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// hide main menu buttons
		((MainActivity) fragment.getActivity()).hideMenuButtons();
		((MainActivity) fragment.getActivity()).setPopPending(true);
		List<Integer> checkedCategories = new ArrayList<Integer>();
		// use standard category numbers by default
		fragment.categoryNumbers = PrefsHelper.categoryIds;
		switch (fragment.gameModeSpinner.getSelectedItemPosition()) {
		// Position 2: every child of categorySettings must be a CheckBox whose tag is a numeric
		// string. If nothing is checked, the standard categories are kept.
		case 2:
			// define cycle limit for all category checkBoxes
			for (int i = 0; i < fragment.categorySettings.getChildCount(); i++) {
				// retrieve a checkbox
				CheckBox box = (CheckBox) fragment.categorySettings.getChildAt(i);
				if (box.isChecked()) {
					// add one number to array
					checkedCategories.add(Integer.valueOf((String) box.getTag()));
				}
			}
			// check if categories have been selected
			if (!checkedCategories.isEmpty()) {
				// retrieve selected categories
				fragment.categoryNumbers = PrefsHelper.toIntArray(checkedCategories);
			}
			// calculate difficulty according to selected categories
			fragment.calculateDifficultyIndex(fragment.categoryNumbers);
			break;
		// Position 3: when no radio button is checked the lookup returns null, and optionIndex
		// keeps its previous value.
		case 3:
			// retrieve option index from the checked radio button
			RadioButton rb = (RadioButton) fragment.getActivity().findViewById(
					fragment.proModeSettings.getCheckedRadioButtonId());
			if (rb != null) {
				fragment.optionIndex = Integer.valueOf((String) rb.getTag());
			}
			break;
		default:
			break;
		}
		// create game instance
		Game game = fragment.createGameMode(fragment.modeIndex,
				fragment.categoryNumbers, fragment.optionIndex);
		// open activity
		Intent intent = new Intent(fragment.getActivity(),
				GameActivity.class);
		// The key must match what GameActivity reads in onCreate.
		intent.putExtra("currentGame", game);
		fragment.startActivity(intent);
		if (fragment.prefs.getBoolean("animationPref", true)) {
			fragment.getActivity().overridePendingTransition(R.anim.animation_slide_in,
					R.anim.animation_scale_out);
		}
	}

}
