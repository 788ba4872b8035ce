/*
 * Handles choices in the Pro option RadioGroup of NewGameFragment. The checked id picks one of
 * three options and sets optionIndex to 1, 2 or 3. It then loads that option's scores, writes them
 * into that option's text and shows only that option's container. Each change first calls
 * setPopPending(false) on MainActivity.
 */
package de.dorrevan.quizoidpro;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import de.dorrevan.quizoidcore.data.PrefsHelper;

/**
 * Listener for Pro Option RadioGroup events.
 */
class ProOptionCheckListener implements RadioGroup.OnCheckedChangeListener {
	
	final NewGameFragment playFragment;
	
	ProOptionCheckListener(NewGameFragment playFragment) {
		this.playFragment = playFragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		((MainActivity) playFragment.getActivity()).setPopPending(false);
		// current button selected feeds values to options container.
		switch(checkedId) {
		// Every case loads two scores from its own leaderboard and joins them with a newline:
		// index 0 on the first line, index 1 on the second, each with its first word in the accent
		// color.
		case R.id.main_play_pro_option1_id:
			playFragment.optionIndex = 1;
			// Only the checked option's text is refreshed; the other option texts keep whatever
			// was last written to them.
			int[] scoresEasy = playFragment.loadHighscores(R.string.leaderboard_easy);
			playFragment.proOption1Text.setText(TextUtils.concat(
					PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(scoresEasy[0])), playFragment.getResources().getColor(PrefsHelper.accentColor)), "\n",
					PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(scoresEasy[1])), playFragment.getResources().getColor(PrefsHelper.accentColor))));
			// Exactly one of the three option containers stays visible. For example, checking
			// option 2 sets optionIndex to 2 and hides containers 1 and 3.
			playFragment.proOption1Container.setVisibility(View.VISIBLE);
			playFragment.proOption2Container.setVisibility(View.GONE);
			playFragment.proOption3Container.setVisibility(View.GONE);
			break;
		case R.id.main_play_pro_option2_id:
			playFragment.optionIndex = 2;
			int[] scoresAverage = playFragment.loadHighscores(R.string.leaderboard_average);
			playFragment.proOption2Text.setText(TextUtils.concat(
					PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(scoresAverage[0])), playFragment.getResources().getColor(PrefsHelper.accentColor)), "\n",
					PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(scoresAverage[1])), playFragment.getResources().getColor(PrefsHelper.accentColor))));
			playFragment.proOption1Container.setVisibility(View.GONE);
			playFragment.proOption2Container.setVisibility(View.VISIBLE);
			playFragment.proOption3Container.setVisibility(View.GONE);
			break;
		case R.id.main_play_pro_option3_id:
			playFragment.optionIndex = 3;
			int[] scoresPro = playFragment.loadHighscores(R.string.leaderboard_pro);
			playFragment.proOption3Text.setText(TextUtils.concat(
					PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(scoresPro[0])), playFragment.getResources().getColor(PrefsHelper.accentColor)), "\n",
					PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(scoresPro[1])), playFragment.getResources().getColor(PrefsHelper.accentColor))));
			playFragment.proOption1Container.setVisibility(View.GONE);
			playFragment.proOption2Container.setVisibility(View.GONE);
			playFragment.proOption3Container.setVisibility(View.VISIBLE);
			break;
		// Ids other than the three options, including the -1 reported when the group is cleared,
		// leave optionIndex, the texts and the containers unchanged.
		default: // Do nothing
			break;
		}
	}
}
