/*
 * Receives each view that QuizFragment.onClick forwards after playing the click sound.
 */
package de.dorrevan.quizoidcore;

import android.view.View;

public interface ItemSelectedListener{
  void onItemSelected(View view);
}
