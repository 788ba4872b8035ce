/*
 * Handles the two-tries joker. It marks the joker used, may pass the combined-joker achievement,
 * and marks every still-enabled answer button as jokered. onClick in GamePlayFragment then lets
 * the first wrong answer through, and saveAnswerStates records the mark as state 2.
 */
package de.dorrevan.quizoidpro;

import android.view.View;

import com.google.android.gms.d.f_2;

import de.dorrevan.quizoidcore.elements.QuizoidButton;

class TwoTriesListener implements View.OnClickListener {
    final GamePlayFragment fragment;

    TwoTriesListener(GamePlayFragment gamePlayFragment) {
        fragment = gamePlayFragment;
    }

    public void onClick(View view) {
        ((GameActivity) fragment.getActivity()).playClickSound();
        view.setEnabled(false);
        GameActivity.currentGame.setTwoTriesUsed(true);
        if (((GameActivity) fragment.getActivity()).isSignedIn()) {
            if ((GameActivity.currentGame.isFiftyFiftyUsed()) && (GameActivity.currentGame.isChangeQuestionUsed())) {
                f_2.g.a(((GameActivity) fragment.getActivity()).getApiClient(), fragment.getResources().getString(R.string.achievement_third_time_is_a_charm));
            }
        }
        // Buttons disabled earlier, such as by fifty-fifty, are skipped, so only the answers still
        // open get the jokered look.
        for (QuizoidButton button : fragment.answerButtons) {
            if (button.isEnabled()) {
                button.setJokered(true);
                button.refreshDrawableState();
            }
        }
    }
}
