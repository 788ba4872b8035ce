/*
 * Handles the change-question joker: it marks the joker used, possibly reports the combined-joker
 * achievement, and then posts the same two delayed messages that GamePlayFragment sends after a
 * final wrong answer, so the GameHandler moves play on.
 */
package de.dorrevan.quizoidpro;

import android.os.Message;
import android.view.View;

import com.google.android.gms.d.f_2;

class ChangeQuestionListener implements View.OnClickListener {
    final GamePlayFragment fragment;

    ChangeQuestionListener(GamePlayFragment gamePlayFragment) {
        fragment = gamePlayFragment;
    }

    public void onClick(View view) {
        ((GameActivity) fragment.getActivity()).playClickSound();
        // Disabled at once so a second tap cannot queue another pair of messages; refreshView
        // keeps it disabled later from the used flag.
        view.setEnabled(false);
        GameActivity.currentGame.setChangeQuestionUsed(true);
        if (((GameActivity) fragment.getActivity()).isSignedIn()) {
            // The achievement string is only passed once all three jokers are used; whichever
            // joker is tapped last makes the call.
            if ((GameActivity.currentGame.isTwoTriesUsed()) && (GameActivity.currentGame.isFiftyFiftyUsed())) {
                f_2.g.a(((GameActivity) fragment.getActivity()).getApiClient(), fragment.getResources().getString(R.string.achievement_third_time_is_a_charm));
            }
        }
        // arg1 2 goes after one second, then arg1 1 with the tapped view after two seconds, so the
        // handler always receives them in that order.
        Message message = Message.obtain();
        message.arg1 = 2;
        fragment.handler.sendMessageDelayed(message, 1000L);
        message = Message.obtain();
        message.arg1 = 1;
        message.obj = view;
        fragment.handler.sendMessageDelayed(message, 2000L);
    }
}
