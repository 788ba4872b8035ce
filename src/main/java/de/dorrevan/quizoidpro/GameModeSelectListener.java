/*
 * Reacts to game-mode spinner choices on NewGameFragment. It first re-enables the start button and
 * resets the shared containers, then records the chosen mode in modeIndex and optionIndex. Next it
 * fills the description and score labels for that mode from loadHighscores. Like the category
 * listener, it skips the setPopPending(false) call on the spinner's first callback. The Pro branch
 * also returns the Pro option choice to the first option.
 */
package de.dorrevan.quizoidpro;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import de.dorrevan.quizoidcore.data.PrefsHelper;

/**
 * Listener for GameModeSpinner events.
 */
class GameModeSelectListener implements AdapterView.OnItemSelectedListener {
	
	final NewGameFragment playFragment;
	boolean hasSelected;
	
	GameModeSelectListener(NewGameFragment playFragment) {
		this.playFragment = playFragment;
		hasSelected = false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if(hasSelected) {
			((MainActivity) playFragment.getActivity()).setPopPending(false);
		} else {
			hasSelected = true;
		}
		// Enable start button whenever a mode is selected
		playFragment.startButton.setEnabled(true);
		// Hide & show all menu & description elements by default, then unhide the needed ones in switch construct
		playFragment.informationContainer.setVisibility(View.VISIBLE);
		// The category and Pro panels from a previous selection must be hidden here, because only
		// case 2 shows the category panel again and only case 3 shows the Pro panel.
		playFragment.categoryContainer.setVisibility(View.GONE);
		playFragment.proModeContainer.setVisibility(View.GONE);
		// Store selected mode
		playFragment.modeIndex = parent.getSelectedItemPosition();
		// optionIndex stays 0 for every mode except Pro, where case 3 sets it to 1;
		// ProOptionCheckListener sets values 1 to 3 when a Pro option is checked.
		playFragment.optionIndex = 0; // reset option
		// position equals the value just stored in modeIndex. Positions 0 to 5 map to the cases
		// below, and any other position uses the default branch.
		switch(position) {
			case 0: // Classic Mode
				playFragment.gameModeDescription.setText(playFragment.getString(R.string.main_play_gamemode_classic_text));
				// loadHighscores returns two values: index 0 fills the player score label and
				// index 1 the high score label. Each is formatted by scoreFormat and has its first
				// word highlighted in the accent color.
				int[] scoresClassic = playFragment.loadHighscores(R.string.leaderboard_classic);
				playFragment.playerScoreText.setText(PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(scoresClassic[0])), playFragment.getResources().getColor(PrefsHelper.accentColor)));
				playFragment.highScoreText.setText(PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(scoresClassic[1])), playFragment.getResources().getColor(PrefsHelper.accentColor)));
				break;
			case 1: // 20 Questions Mode
				playFragment.gameModeDescription.setText(playFragment.getString(R.string.main_play_gamemode_20questions_text));
				int[] scores20Questions = playFragment.loadHighscores(R.string.leaderboard_20_questions);
				// This mode uses the per-game score string instead of the plain one. For example,
				// selecting position 1 fills both labels from leaderboard_20_questions through
				// game_play_score_per_game.
				playFragment.playerScoreText.setText(PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score_per_game, playFragment.scoreFormat.format(scores20Questions[0])), playFragment.getResources().getColor(PrefsHelper.accentColor)));
				playFragment.highScoreText.setText(PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score_per_game, playFragment.scoreFormat.format(scores20Questions[1])), playFragment.getResources().getColor(PrefsHelper.accentColor)));
				break;
			case 2: // Category Mode
				playFragment.gameModeDescription.setText(playFragment.getString(R.string.main_play_gamemode_category_text));
				// Category mode shows the category picker instead of score labels, so the
				// information container is hidden again.
				playFragment.informationContainer.setVisibility(View.GONE);
				playFragment.categoryContainer.setVisibility(View.VISIBLE);
				break;
			case 3: // Pro Mode
				// Restore standard option if previously set
				playFragment.proModeSettings.check(R.id.main_play_pro_option1_id);
				playFragment.optionIndex = 1;  // manually reset anyway in case it's still "3"
				playFragment.gameModeDescription.setText(playFragment.getString(R.string.main_play_gamemode_pro_text));
				playFragment.informationContainer.setVisibility(View.GONE);
				playFragment.proModeContainer.setVisibility(View.VISIBLE);
				// Pro mode writes no player or high score labels. Only the first option's two
				// scores are written, into proOption1Text, one per line.
				int[] scoresEasy = playFragment.loadHighscores(R.string.leaderboard_easy);
				playFragment.proOption1Text.setText(TextUtils.concat(
						PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(scoresEasy[0])), playFragment.getResources().getColor(PrefsHelper.accentColor)), "\n",
						PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(scoresEasy[1])), playFragment.getResources().getColor(PrefsHelper.accentColor))));
				break;
			case 4: // Multiplayer Mode
				// Multiplayer writes no scores and turns off the start button that was enabled
				// above, so the mode cannot be started from this screen.
				playFragment.startButton.setEnabled(false);
				playFragment.gameModeDescription.setText(playFragment.getString(R.string.main_play_gamemode_multiplayer_text));
				playFragment.informationContainer.setVisibility(View.GONE);
				break;
			case 5: // Arcade Mode
				// Arcade shows its scores but, like Multiplayer, turns the start button off again.
				playFragment.startButton.setEnabled(false);
				playFragment.gameModeDescription.setText(playFragment.getString(R.string.main_play_gamemode_arcade_text));
				int[] scoresArcade = playFragment.loadHighscores(R.string.leaderboard_arcade);
				playFragment.playerScoreText.setText(PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(scoresArcade[0])), playFragment.getResources().getColor(PrefsHelper.accentColor)));
				playFragment.highScoreText.setText(PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(scoresArcade[1])), playFragment.getResources().getColor(PrefsHelper.accentColor)));
				break;
			// Reached for any position above 5. The display matches case 0, while modeIndex keeps
			// the actual position.
			default: // Fallback is Classic mode
				playFragment.gameModeDescription.setText(playFragment.getString(R.string.main_play_gamemode_classic_text));
				int[] scoresFB = playFragment.loadHighscores(R.string.leaderboard_classic);
				playFragment.playerScoreText.setText(PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(scoresFB[0])), playFragment.getResources().getColor(PrefsHelper.accentColor)));
				playFragment.highScoreText.setText(PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(scoresFB[1])), playFragment.getResources().getColor(PrefsHelper.accentColor)));
				break;
		}
	}

	/**
	 * setSelection(0) leads the spinner to report position 0 to onItemSelected, which sets up the
	 * Classic display.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Fallback to first (= Classic Mode) to prevent null values.
		playFragment.gameModeSpinner.setSelection(0);
	}

}
