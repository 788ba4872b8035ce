package de.dorrevan.quizoidpro;

import android.content.SharedPreferences;

import com.google.android.gms.common.a.x;
import com.google.android.gms.d.e.f;
import com.google.android.gms.d.e.o;

import de.dorrevan.quizoidcore.data.PrefsHelper;

/**
 * Called when the high score data is loaded.
 */
class TopScoreCallback implements x<o> {
	
	final NewGameFragment playFragment;
	private final String modeKey;

	TopScoreCallback(NewGameFragment playFragment, String modeKey) {
		this.playFragment = playFragment;
		this.modeKey = modeKey;
	}

	@Override
	public void a(o result) {
		f dataBuffer = result.c();
		// Only the UI update is guarded. The prefs write below runs even when the fragment is
		// detached, and then stores whatever topscore held before.
		if(playFragment.isAdded()) { // prevents crash if results come late & fragment is not attached anymore.
			if(dataBuffer.b() > 0) {
				playFragment.topscore = (int) dataBuffer.b(0).e();
			} else {
				playFragment.topscore = 0;
			}
			// modeIndex 1 is 20 Questions, which shows the per-game score string.
			if(playFragment.modeIndex == 1) {
				playFragment.highScoreText.setText(PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score_per_game, playFragment.scoreFormat.format(playFragment.topscore)), playFragment.getResources().getColor(PrefsHelper.accentColor)));
			} else {
				playFragment.highScoreText.setText(PrefsHelper.highlightFirstWord(playFragment.getString(R.string.game_play_score, playFragment.scoreFormat.format(playFragment.topscore)), playFragment.getResources().getColor(PrefsHelper.accentColor)));
			}
		}
		// Runs whether or not the fragment is attached.
		dataBuffer.a();
		// Update local High Score value.
		SharedPreferences.Editor editor = playFragment.prefs.edit();
		// The key is the prefix plus modeKey; for example, modeKey "_00" gives "topscoreGamemode_00".
		editor.putInt("topscoreGamemode" + modeKey, playFragment.topscore);
		editor.commit();
	}
}
