package de.dorrevan.quizoidcore;

import android.view.View;

/**
 * Plays only the check sound; no item selection is reported.
 */
class FragmentClickListener implements View.OnClickListener {

  /**
   * Fixed at construction; getActivity is read on each click, so a click while the fragment is
   * detached throws NullPointerException.
   */
  final QuizFragment fragment;

  FragmentClickListener(QuizFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    ((QuizActivity) fragment.getActivity()).playCheckSound();
  }
}
