package de.dorrevan.quizoidcore;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * The host activity must be a QuizActivity; any other host makes both click paths throw
 * ClassCastException.
 */
public class QuizFragment extends Fragment implements View.OnClickListener {

  protected Typeface font;
  public SharedPreferences prefs;
  /**
   * Must be assigned before the first click reaches onClick; if it is null, that click throws
   * after the click sound has already played.
   */
  public ItemSelectedListener listener;

  /**
   * A separate listener for check boxes and option buttons; it plays the check sound and does
   * not notify listener.
   */
  public View.OnClickListener clickListener = new FragmentClickListener(this);

  /**
   * Plays the click sound before passing the view on, so the sound plays even if the listener
   * then fails.
   */
  @Override
  public void onClick(View view) {
    ((QuizActivity) getActivity()).playClickSound();
    this.listener.onItemSelected(view);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reads the same default preferences file as QuizActivity; only the context used to open it
    // differs.
    this.prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
    // Loads the font again for each fragment instead of taking the activity's copy.
    font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
  }
}
