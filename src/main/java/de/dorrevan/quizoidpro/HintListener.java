/*
 * Handles the hint joker: it marks the hint used, stores the question's hint as the game's info
 * text and passes the view to the item-selected listener.
 */
package de.dorrevan.quizoidpro;

import android.view.View;

class HintListener implements View.OnClickListener {
    final GamePlayFragment fragment;

    HintListener(GamePlayFragment gamePlayFragment) {
        fragment = gamePlayFragment;
    }

    public void onClick(View view) {
        ((GameActivity) fragment.getActivity()).playClickSound();
        GameActivity.currentGame.setHintUsed(true);
        GameActivity.currentGame.setInfoText(fragment.question.getHint());
        // The info text must be set before this call so the listener can use it.
        fragment.listener.onItemSelected(view);
    }
}
