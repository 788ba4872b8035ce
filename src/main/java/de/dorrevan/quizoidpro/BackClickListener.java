/*
 * Handles the game-over back button: plays the hosting GameActivity's click sound, then calls its
 * onBackPressed.
 */
package de.dorrevan.quizoidpro;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final GameOverFragment owner;
	BackClickListener(GameOverFragment fragment){
		owner = fragment;
	}
	
	@Override
	public void onClick(final View v){
		((GameActivity)owner.getActivity()).playClickSound();
		((GameActivity)owner.getActivity()).onBackPressed();
	}
}
