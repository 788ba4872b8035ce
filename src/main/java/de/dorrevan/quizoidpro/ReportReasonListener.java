/*
 * Keeps the quit fragment's selectedReason equal to the text of the checked report reason, and
 * plays the check sound on every change.
 */
package de.dorrevan.quizoidpro;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class ReportReasonListener implements RadioGroup.OnCheckedChangeListener {
    final GameQuitFragment fragment;

    ReportReasonListener(GameQuitFragment gameQuitFragment) {
        fragment = gameQuitFragment;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ((GameActivity) fragment.getActivity()).playCheckSound();
        // The id is read from the group field, not the checkedId argument, and the button is found
        // through the activity.
        int i = fragment.reasonGroup.getCheckedRadioButtonId();
        RadioButton reasonButton = (RadioButton) fragment.getActivity().findViewById(i);
        fragment.selectedReason = reasonButton.getText().toString();
    }
}
