package de.dorrevan.quizoidpro;

import android.view.View;

class ReportSendListener implements View.OnClickListener {
    final GameQuitFragment fragment;

    ReportSendListener(GameQuitFragment gameQuitFragment) {
        fragment = gameQuitFragment;
    }

    public void onClick(View view) {
        ((GameActivity) fragment.getActivity()).playClickSound();
        // Array order fixes the task arguments: app version, question id, question text, reason
        // and comment.
        new SubmitReportTask(fragment).execute(new String[]{fragment.getString(R.string.app_version), ((GameActivity) fragment.getActivity()).getGameTitle(), ((GameActivity) fragment.getActivity()).getGameSubtitle(), fragment.selectedReason, fragment.commentInput.getText().toString()});
    }
}
