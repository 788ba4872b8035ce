/*
 * Shows the current game's info text as a hint screen, with a back button that pops the fragment
 * back stack. onCreate loads the Roboto Light font from assets before onViewCreated applies it,
 * and onResume refreshes the text each time. A list of integer button states is carried across
 * recreation through the saved-instance bundle.
 */
package de.dorrevan.quizoidpro;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import de.dorrevan.quizoidcore.QuizFragment;
import de.dorrevan.quizoidcore.ItemSelectedListener;
import de.dorrevan.quizoidcore.data.PrefsHelper;

import java.util.ArrayList;

public class HintFragment extends QuizFragment {
	private TextView title;
	private TextView text;
	private Button backButton;
	private ArrayList<Integer> buttonStates;

	/*
	 * Refreshes the hint text
	 */
	private void refreshHint() {
		// Needs GameActivity.currentGame to be set. text is bound in onViewCreated, which runs
		// before onResume calls this method.
		text.setText(GameActivity.currentGame.getInfoText());
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		try {
			listener = (ItemSelectedListener) activity;
		} catch (final ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnItemSelectedListener");
		}
	}

	@Override
	public void onClick(final View v) {
		((GameActivity) getActivity()).playClickSound();
		// Pops the most recent back-stack entry instead of finishing the activity.
		getFragmentManager().popBackStack();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The font is loaded here so it is ready when onViewCreated passes it to setTypeface.
		font = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Light.ttf");
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_game_hint, container, false);
	}

	@Override
	public void onResume() {
		refreshHint();
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		// buttonStates is still null if nothing was restored; it is stored under the same key that
		// onViewCreated reads.
		outState.putIntegerArrayList("currentButtonStates", buttonStates);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(final View view,
			final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		title = (TextView) getActivity().findViewById(R.id.game_hint_title);
		text = (TextView) getActivity().findViewById(R.id.game_hint_text);
		backButton = (Button) getActivity().findViewById(R.id.game_hint_back);

		backButton.setOnClickListener(this);

		PrefsHelper.setTypeface(font, title, text, backButton);

		// set button states if given
		if (savedInstanceState != null) {
			buttonStates = savedInstanceState
					.getIntegerArrayList("currentButtonStates");
		}
	}
}
