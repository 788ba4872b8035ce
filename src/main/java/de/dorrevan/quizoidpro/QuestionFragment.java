/*
 * Provides the screen where a player writes a question with up to four answers and picks a
 * category. onViewCreated binds the form views, fills the category spinner and wires the back and
 * send buttons. SubmitQuestionClickListener checks the input and starts SubmitQuestionTask, which
 * later calls awardAchievements and clearForm. The input fields are package-private so those
 * listeners can read them.
 */
package de.dorrevan.quizoidpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.d.f_2;

import java.util.Arrays;

import de.dorrevan.quizoidcore.ItemSelectedListener;
import de.dorrevan.quizoidcore.QuizFragment;
import de.dorrevan.quizoidcore.elements.ColoredTextAdapter;
import de.dorrevan.quizoidcore.data.PrefsHelper;

public class QuestionFragment extends QuizFragment {
	
	/*
	 * References to UI elements
	 */
	private TextView titleView;
	Spinner categorySpinner;
	EditText questionText;
	EditText answer1Input;
	EditText answer2Input;
	EditText answer3Input;
	EditText answer4Input;
	private ColoredTextAdapter categoryAdapter;
	private Button backButton;
	private Button sendButton;
	
	
	
	public QuestionFragment() {
		// Required empty public constructor
	}
	
	/*
	 * Clears all text input forms.
	 */
	final void clearForm() {
		questionText.setText("");
		answer1Input.setText("");
		answer2Input.setText("");
		answer3Input.setText("");
		answer4Input.setText("");
		// Resetting the spinner to position 0 can reach CategorySelectListener the same way a user
		// selection does.
		categorySpinner.setSelection(0);
	}
	
	/**
	 * questionsSent is the running count after the current submission, as stored by
	 * SubmitQuestionTask. Nothing happens unless MainActivity reports a signed-in user.
	 */
	final void awardAchievements(int questionsSent) {
		if(((MainActivity) getActivity()).isSignedIn()) {
			// With a count of 1 or more, a call is made with the trainee id. The other two calls
			// always receive the full count, so a count of 3 passes 3 with both remaining
			// achievement ids.
			if(questionsSent >= 1) {
				// One question sent
				f_2.g.a(((MainActivity) getActivity()).getApiClient(), getResources().getString(R.string.achievement_trainee));
			}
			f_2.g.a(((MainActivity) getActivity()).getApiClient(), getResources().getString(R.string.achievement_editor), questionsSent);
			f_2.g.a(((MainActivity) getActivity()).getApiClient(), getResources().getString(R.string.achievement_walter_m_), questionsSent);
		}
	}

	/*
	 * Overriding parent (QuizFragment)
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        try {
            // The hosting activity must implement ItemSelectedListener and is kept in the
            // inherited listener field. Any other activity fails with a ClassCastException at
            // attach time.
            listener = (ItemSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnItemSelectedListener");
        }
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// false leaves attaching the inflated view to the container to the fragment framework.
		return inflater.inflate(R.layout.fragment_main_question, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		/*
		 * Find references to UI elements
		 */
		titleView = (TextView) getActivity().findViewById(R.id.main_question_title);
		// Views are looked up through the activity, so these ids must be unique within the
		// activity's whole view tree.
		categorySpinner = (Spinner) getActivity().findViewById(R.id.main_question_category);
		questionText = (EditText) getActivity().findViewById(R.id.main_question_text);
		answer1Input = (EditText) getActivity().findViewById(R.id.main_question_answer1);
		answer2Input = (EditText) getActivity().findViewById(R.id.main_question_answer2);
		answer3Input = (EditText) getActivity().findViewById(R.id.main_question_answer3);
		answer4Input = (EditText) getActivity().findViewById(R.id.main_question_answer4);
		// The adapter takes questionText's text colors, so questionText must be looked up before
		// this line. Its items come from the main_question_category_values array.
		categoryAdapter = new ColoredTextAdapter(getActivity().getApplicationContext(), R.layout.spinner_item, Arrays.asList(getResources().getStringArray(R.array.main_question_category_values)), questionText.getTextColors());
		categorySpinner.setAdapter(categoryAdapter);
		categorySpinner.setOnItemSelectedListener(new CategorySelectListener(this));
		backButton = (Button) getActivity().findViewById(R.id.main_question_back);
		// The fragment itself is the back button's click listener, so that handler comes from
		// QuizFragment.
		backButton.setOnClickListener(this);
		sendButton = (Button) getActivity().findViewById(R.id.main_question_send);
		sendButton.setOnClickListener(new SubmitQuestionClickListener(this));
		
		// The inherited font is applied to the title, the five inputs and both buttons; the
		// spinner is not in this list.
		PrefsHelper.setTypeface(font, titleView, questionText, answer1Input, answer2Input, answer3Input, answer4Input, backButton, sendButton);
	}
}
