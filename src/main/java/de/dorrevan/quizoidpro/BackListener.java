/*
 * Handles the quit screen's back button by playing the click sound and then handing over to the
 * activity's own back handling.
 */
package de.dorrevan.quizoidpro;

import android.view.View;

class BackListener implements View.OnClickListener {
    final GameQuitFragment fragment;

    BackListener(GameQuitFragment gameQuitFragment) {
        fragment = gameQuitFragment;
    }

    public void onClick(View view) {
        ((GameActivity) fragment.getActivity()).playClickSound();
        ((GameActivity) fragment.getActivity()).onBackPressed();
    }
}
