package de.dorrevan.quizoidpro;

import android.view.View;
import android.widget.Toast;

/**
 * Listener for "Send" button (questionFragment).
 * Starts "SubmitQuestionTask" if the input fields contain useful data.
 */
class SubmitQuestionClickListener implements View.OnClickListener {
	
	final QuestionFragment questionFragment;
	
	SubmitQuestionClickListener(QuestionFragment questionFragment) {
		this.questionFragment = questionFragment;
	}

	@Override
	public void onClick(View v) {
		((MainActivity) questionFragment.getActivity()).hideKeyboard();
		// The question needs at least 8 characters and the first answer at least 1, so a
		// 7-character question is rejected. Answers 2 to 4 may be empty.
		if(!(questionFragment.questionText.getText().toString().length() > 7) || !(questionFragment.answer1Input.getText().toString().length() > 0)) {
			// Not enough characters in either question text or first answer
			Toast.makeText(questionFragment.getActivity(), questionFragment.getString(R.string.main_question_tooshort), Toast.LENGTH_LONG).show();
		} else {
			// The argument order must match the params indices read in
			// SubmitQuestionTask.doInBackground: question, answers 1 to 4, then the category
			// label.
			new SubmitQuestionTask(questionFragment).execute(questionFragment.questionText.getText().toString(),
					questionFragment.answer1Input.getText().toString(),
					questionFragment.answer2Input.getText().toString(),
					questionFragment.answer3Input.getText().toString(),
					questionFragment.answer4Input.getText().toString(),
					questionFragment.categorySpinner.getSelectedItem().toString());
		}
	}
}
