package de.dorrevan.quizoidpro;

import android.os.Bundle;
import android.view.View;

/**
 * The report form of GameQuitFragment, opened from the game-over screen. It sits on the back
 * stack, so continue and back both return to the game-over screen.
 */
public class GameReportFragment extends GameQuitFragment {

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The game is over already: only the report form and continue belong here.
		for (int id : new int[] { R.id.game_quit_title, R.id.game_quit_text, R.id.game_quit_back }) {
			getActivity().findViewById(id).setVisibility(View.GONE);
		}
	}
}
