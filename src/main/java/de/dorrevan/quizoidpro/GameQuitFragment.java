package de.dorrevan.quizoidpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import de.dorrevan.quizoidcore.QuizFragment;
import de.dorrevan.quizoidcore.ItemSelectedListener;
import de.dorrevan.quizoidcore.data.PrefsHelper;

/**
 * Generic fragment for game quit display and quit confirmation. Provides form for question reporting as well as buttons
 * to convey decisions to the game activity.
 */
public class GameQuitFragment extends QuizFragment {
	/**
	 * reasonGroup, commentInput and selectedReason are package-visible so the report listeners can
	 * reach them.
	 */
	RadioGroup reasonGroup;
	EditText commentInput;
	private Button sendButton;
	private TextView titleText;
	private TextView bodyText;
	private Button backButton;
	private Button continueButton;
	private TextView reportTitleText;
	/**
	 * Starts at the reason the form shows checked, the content reason, and follows the reason
	 * listener; ReportSendListener passes it as it stands.
	 */
	String selectedReason;
	RadioGroup.OnCheckedChangeListener reasonChangeListener = new ReportReasonListener(this);

	/**
	 * Resets and clears the form for entering reports about quiz questions.
	 */
	final void resetReport() {
		// check fires the reason listener when the selection changes, so selectedReason follows
		// the default reason.
		reasonGroup.check(R.id.game_quit_report_reason_content);
		commentInput.setText("");
		sendButton.setEnabled(false);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// This makes sure that the container activity implements
		// the callback interface. If not, it throws an exception
		try {
			listener = (ItemSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnItemSelectedListener");
		}
	}

	@Override
	public void onClick(View v) {
		((GameActivity) getActivity()).playClickSound();
		// Continue only pops this fragment off the back stack.
		getFragmentManager().popBackStack();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_game_quit, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Looked up on the activity, so these IDs must not repeat elsewhere in its layout.
		titleText = (TextView) getActivity().findViewById(R.id.game_quit_title);
		bodyText = (TextView) getActivity().findViewById(R.id.game_quit_text);
		reportTitleText = (TextView) getActivity().findViewById(R.id.game_quit_report_title);
		reasonGroup = (RadioGroup) getActivity().findViewById(R.id.game_quit_report_reason_container);
		// Every child of the group must be a RadioButton, or the cast throws.
		for (int count = 0; count < reasonGroup.getChildCount(); count++) {
			((RadioButton) reasonGroup.getChildAt(count)).setTypeface(font);
		}
		reasonGroup.setOnCheckedChangeListener(reasonChangeListener);
		selectedReason = getString(R.string.game_quit_report_reason_content);
		commentInput = (EditText) getActivity().findViewById(R.id.game_quit_report_comment);
		sendButton = (Button) getActivity().findViewById(R.id.game_quit_report_send);
		sendButton.setEnabled(true);
		sendButton.setOnClickListener(new ReportSendListener(this));
		backButton = (Button) getActivity().findViewById(R.id.game_quit_back);
		backButton.setOnClickListener(new BackListener(this));
		continueButton = (Button) getActivity().findViewById(R.id.game_quit_continue);
		continueButton.setOnClickListener(this);
		PrefsHelper.setTypeface(font, titleText, bodyText, backButton, continueButton, reportTitleText, commentInput,
				sendButton);
	}
}
