/*
 * Handles the game-over report button: plays the click sound, then passes the clicked view to the
 * fragment's ItemSelectedListener.
 */
package de.dorrevan.quizoidpro;

import android.view.View;

class ReportClickListener implements View.OnClickListener {
	final GameOverFragment owner;
	ReportClickListener(GameOverFragment fragment){
		owner = fragment;
	}
	@Override
	public void onClick(final View v){
		((GameActivity)owner.getActivity()).playClickSound();
		owner.listener.onItemSelected(v);
	}
}
