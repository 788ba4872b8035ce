/*
 * Builds the main menu's four buttons from fragment_main_menu and points each at this fragment as
 * click listener. The host activity is cast to ItemSelectedListener on attach, which the clicks
 * then reach. The buttons also get the shared font.
 */
package de.dorrevan.quizoidpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import de.dorrevan.quizoidcore.ItemSelectedListener;
import de.dorrevan.quizoidcore.QuizFragment;
import de.dorrevan.quizoidcore.data.PrefsHelper;

/**
 * The main menu. Each button's click reaches MainActivity.onItemSelected, which opens the screen
 * of the button's id.
 */
public class MainMenuFragment extends QuizFragment {

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that is not an ItemSelectedListener fails here, on attach, with a message naming
		// the activity, rather than later on the first click.
		try {
			listener = (ItemSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnItemSelectedListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_main_menu, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The ids are looked up across the whole activity, so they must be unique in its layout.
		Button newGame = (Button) getActivity().findViewById(R.id.main_menu_newgame);
		Button statistics = (Button) getActivity().findViewById(R.id.main_menu_statistics);
		Button settings = (Button) getActivity().findViewById(R.id.main_menu_settings);
		Button sendQuestion = (Button) getActivity().findViewById(R.id.main_menu_send_question);
		for (Button button : new Button[] { newGame, statistics, settings, sendQuestion }) {
			button.setOnClickListener(this);
		}
		// The same font is set on all four buttons in one call.
		PrefsHelper.setTypeface(font, newGame, statistics, settings, sendQuestion);
	}
}
