/*
 * Handles the fifty-fifty joker, which disables two answer buttons that hold wrong answers. It
 * marks the joker used and may pass the combined-joker achievement once all three jokers are used.
 * It then works on the fragment's answerButtons and question, and the disabled state is later
 * saved as state 1 by saveAnswerStates.
 */
package de.dorrevan.quizoidpro;

import android.view.View;

import com.google.android.gms.d.f_2;

import de.dorrevan.quizoidcore.elements.QuizoidButton;

import java.util.ArrayList;
import java.util.Collections;

class FiftyFiftyListener implements View.OnClickListener {
    final GamePlayFragment fragment;

    FiftyFiftyListener(GamePlayFragment gamePlayFragment) {
        fragment = gamePlayFragment;
    }

    public void onClick(View view) {
        ((GameActivity) fragment.getActivity()).playClickSound();
        view.setEnabled(false);
        GameActivity.currentGame.setFiftyFiftyUsed(true);
        if (((GameActivity) fragment.getActivity()).isSignedIn()) {
            if ((GameActivity.currentGame.isTwoTriesUsed()) && (GameActivity.currentGame.isChangeQuestionUsed())) {
                f_2.g.a(((GameActivity) fragment.getActivity()).getApiClient(), fragment.getResources().getString(R.string.achievement_third_time_is_a_charm));
            }
        }
        // The wrong answers are a copy of all answers minus the correct one, which is removed by
        // exact string equality. For example, with four answers, three remain.
        ArrayList<String> wrongAnswers = new ArrayList<String>(fragment.question.getAnswers());
        wrongAnswers.remove(fragment.question.getAnswer1());
        Collections.shuffle(wrongAnswers);
        int i = 0;
        // Buttons are taken in array order until two are disabled. A button already marked
        // incorrect by the two-tries joker is skipped, so it does not count toward the two.
        for (QuizoidButton button : fragment.answerButtons) {
            if (i < 2) {
                if (wrongAnswers.contains(button.getText().toString()) && !button.isIncorrect()) {
                    button.setEnabled(false);
                    i++;
                }

            }
        }
    }
}
