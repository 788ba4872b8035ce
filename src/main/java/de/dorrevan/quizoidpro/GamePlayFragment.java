/*
 * Shows one quiz question and scores the player's answer, working on the static
 * GameActivity.currentGame. onCreate opens the question store and, unless a question comes back
 * from the saved bundle, picks a category in mode 2, sets the question count and fetches a
 * question. onResume reopens the store and calls refreshView, which fills the four answer buttons
 * and restores their looks from the game's answer-state codes. An answer click updates the
 * counters in preferences, the score and achievements, then posts delayed messages to the
 * GameHandler. The handler is paused and resumed with the fragment, and the joker listeners use
 * the same answerButtons, question and handler fields.
 */
package de.dorrevan.quizoidpro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.d.f_2;

import de.dorrevan.quizoidcore.QuizFragment;
import de.dorrevan.quizoidcore.ItemSelectedListener;
import de.dorrevan.quizoidcore.data.PrefsHelper;
import de.dorrevan.quizoidcore.data.QuestionStore;
import de.dorrevan.quizoidcore.data.QuestionResult;
import de.dorrevan.quizoidcore.data.SoundPlayer;
import de.dorrevan.quizoidcore.elements.QuizoidButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

/**
 * Fragment for displaying a quiz question. Question data is loaded from a question data source. QuizoidButton
 * elements are filled with the possible answers. Game progress details are displayed (Score, Level, Category,
 * Question). Depending on the game mode, some Joker options are presented as Buttons.
 */
public class GamePlayFragment extends QuizFragment {
	private TextView scoreText, levelText, categoryText, questionText;
	private LinearLayout jokerContainer;
	private Button fiftyFiftyButton, twoTriesButton, changeQuestionButton, hintButton;
	/**
	 * This handler receives the delayed messages from onClick and ChangeQuestionListener. onResume
	 * gives it the activity and listener and resumes it, onPause pauses it, and onDestroy clears
	 * its activity.
	 */
	GameHandler handler;
	private QuizoidButton answerButton1, answerButton2, answerButton3, answerButton4;
	/**
	 * The array order is the index into both the question's answer list and the game's
	 * answerStates array, so all three must stay aligned.
	 */
	QuizoidButton[] answerButtons;
	/**
	 * It comes from loadQuestion or from the saved bundle, and the joker listeners read it for
	 * answers and hints. If it is null, refreshView shows nothing.
	 */
	QuestionResult question;
	/**
	 * The store is opened in onCreate and onResume and closed in onPause and onDestroy. Each call
	 * checks isOpen, so repeated calls do no harm.
	 */
	private QuestionStore questionStore;
	private boolean soundOn;
	/**
	 * Set by loadQuestion until the first onResume, which clears the answer states again: the
	 * replaced fragment's onPause may have saved its own buttons' states after this one's onCreate.
	 */
	private boolean questionLoaded;
	/**
	 * Each listener holds this fragment, and onViewCreated attaches them to the joker buttons.
	 */
	View.OnClickListener fiftyFiftyListener = new FiftyFiftyListener(this);
	View.OnClickListener twoTriesListener = new TwoTriesListener(this);
	View.OnClickListener changeQuestionListener = new ChangeQuestionListener(this);
	View.OnClickListener hintListener = new HintListener(this);

	/**
	 * Checks whether Google Play Games achievements for solving a quiz question have been achieved and unlocks them
	 * accordingly.
	 * 
	 * @param solvedByCategory
	 *            The number of solved questions in the question's category.
	 */
	private void checkAchievements(int solvedByCategory) {
		// Nothing is passed unless the player is signed in, including the per-category call at the
		// end.
		if (((GameActivity) getActivity()).isSignedIn()) {
			// In mode 0 each threshold is checked on its own. For example, 30 correct answers pass
			// both the bronze and the silver strings in one call of this method.
			if (GameActivity.currentGame.getGameMode() == 0) {
				if (GameActivity.currentGame.getCorrectAnswers() >= 10) {
					f_2.g.a(((GameActivity) getActivity()).getApiClient(),
							getResources().getString(R.string.achievement_classic_bronze));
				}
				if (GameActivity.currentGame.getCorrectAnswers() >= 25) {
					f_2.g.a(((GameActivity) getActivity()).getApiClient(),
							getResources().getString(R.string.achievement_classic_silver));
				}
				if (GameActivity.currentGame.getCorrectAnswers() >= 50) {
					f_2.g.a(((GameActivity) getActivity()).getApiClient(),
							getResources().getString(R.string.achievement_classic_gold));
				}
			}

			// These pro thresholds apply only in mode 3 at difficulty 3.
			if (GameActivity.currentGame.getGameMode() == 3) {
				if (GameActivity.currentGame.getDifficulty() == 3) {
					if (GameActivity.currentGame.getCorrectAnswers() >= 10) {
						f_2.g.a(((GameActivity) getActivity()).getApiClient(),
								getResources().getString(R.string.achievement_pro_bronze));
					}
					if (GameActivity.currentGame.getCorrectAnswers() >= 20) {
						f_2.g.a(((GameActivity) getActivity()).getApiClient(),
								getResources().getString(R.string.achievement_pro_silver));
					}
					if (GameActivity.currentGame.getCorrectAnswers() >= 40) {
						f_2.g.a(((GameActivity) getActivity()).getApiClient(),
								getResources().getString(R.string.achievement_pro_gold));
					}
				}
			}
			// This call runs on every correct answer and takes the category's solved count, which
			// includes the answer just given.
			f_2.g.a(((GameActivity) getActivity()).getApiClient(),
					getAchievementName(question.getCategoryId()), solvedByCategory);
		}
	}

	/**
	 * Retrieves Google Play Games achievement available for the provided quiz category
	 * 
	 * @param category
	 *            The given quiz category.
	 * @return The name of the available achievement.
	 */
	private String getAchievementName(int category) {
		// The default covers every id outside 1 to 17, including 0, and case 7 yields the same
		// string.
		String achievementName = getResources().getString(R.string.achievement_walking_library);
		switch (category) {
		  case 1:
			  achievementName = getResources().getString(R.string.achievement_greenie);
			  break;
		  case 2:
			  achievementName = getResources().getString(R.string.achievement_globetrotter);
			  break;
		  case 3:
			  achievementName = getResources().getString(R.string.achievement_bohemian);
			  break;
		  case 4:
			  achievementName = getResources().getString(R.string.achievement_academy_award_nominee);
			  break;
		  case 5:
			  achievementName = getResources().getString(R.string.achievement_paparazzo);
			  break;
		  case 6:
			  achievementName = getResources().getString(R.string.achievement_gourmet_chef);
			  break;
		  case 7:
			  achievementName = getResources().getString(R.string.achievement_walking_library);
			  break;
		  case 8:
			  achievementName = getResources().getString(R.string.achievement_longdistance_runner);
			  break;
		  case 9:
			  achievementName = getResources().getString(R.string.achievement_quiz_nobel_prize_winner);
			  break;
		  case 10:
			  achievementName = getResources().getString(R.string.achievement_storyteller);
			  break;
		  case 11:
			  achievementName = getResources().getString(R.string.achievement_surgery_assistant);
			  break;
		  case 12:
			  achievementName = getResources().getString(R.string.achievement_babel_fish);
			  break;
		  case 13:
			  achievementName = getResources().getString(R.string.achievement_lab_assistant);
			  break;
		  case 14:
			  achievementName = getResources().getString(R.string.achievement_diplomat);
			  break;
		  case 15:
			  achievementName = getResources().getString(R.string.achievement_stargazer);
			  break;
		  case 16:
			  achievementName = getResources().getString(R.string.achievement_theological_student);
			  break;
		  case 17:
			  achievementName = getResources().getString(R.string.achievement_teachers_pet);
			  break;
		}
		return achievementName;
	}

	/**
	 * Loads the next question in the quiz game.
	 */
	private void loadQuestion() {
		// Four zeros clear all button states before the new question, and questionLoaded makes
		// onResume clear them once more.
		GameActivity.currentGame.setAnswerStates(new int[4]);
		questionLoaded = true;
		// Each question starts from the base score, and onClick adds the question's points on a
		// correct answer.
		GameActivity.currentGame.setScore(GameActivity.currentGame.getBaseScore());
		// The fetch uses the current question number, category and difficulty, so the caller must
		// set these first.
		question = questionStore.fetchRandomQuestion(getString(R.string.public_key),
				GameActivity.currentGame.getQuestionNumber(), GameActivity.currentGame.getCategoryId(),
				GameActivity.currentGame.getDifficulty());
		// The category id is reset to 0 after each fetch, so onCreate in mode 2 picks a new random
		// category for the next instance.
		GameActivity.currentGame.setCategoryId(0);
	}

	/**
	 * Refreshes the view showing the current question and restores the state of the answer buttons.
	 */
	private void refreshView() {
		// With no question, even the joker buttons keep their previous state.
		if (question != null) {
			ArrayList<String> answers = question.getAnswers();
			
			// Each joker button is enabled only while its used flag is false, so a used joker
			// stays off after recreation.
			fiftyFiftyButton.setEnabled(!GameActivity.currentGame.isFiftyFiftyUsed());
			twoTriesButton.setEnabled(!GameActivity.currentGame.isTwoTriesUsed());
			changeQuestionButton.setEnabled(!GameActivity.currentGame.isChangeQuestionUsed());
			hintButton.setEnabled(!GameActivity.currentGame.isHintUsed());

			// Display progress detail
			DecimalFormat format = new DecimalFormat("#,###");
			// The "#,###" pattern groups thousands, so a score of 12345 shows as "12,345" with the
			// default locale's separator.
			scoreText.setText(PrefsHelper.highlightFirstWord(getString(R.string.game_play_score,
					format.format(GameActivity.currentGame.getScore())),
					getResources().getColor(PrefsHelper.accentColor)));
			levelText.setText(getString(R.string.game_play_level, question.getLevel()));
			// Mode 1 replaces the level text with the question number and count.
			if (GameActivity.currentGame.getGameMode() == 1) {
				levelText.setText(getString(R.string.game_play_question_total,
						GameActivity.currentGame.getQuestionNumber(), GameActivity.currentGame.getQuestionCount()));
			}
			// Mode 2 replaces the score line with the question number.
			if (GameActivity.currentGame.getGameMode() == 2) {
				String questionString = getString(R.string.game_play_question,
						GameActivity.currentGame.getQuestionNumber());
				scoreText.setText(PrefsHelper.highlightRest(questionString,
						getResources().getColor(PrefsHelper.accentColor)));
			}
			categoryText.setText(question.getCategoryName());
			questionText.setText(question.getQuestionText());

			// Display answers
			int count = 0;
			for (QuizoidButton button : answerButtons) {
				// Tag -3 marks the correct answer and -2 any other; onClick and markCorrectAnswer
				// test these values. The text match ignores case.
				button.setText(answers.get(count));
				if (question.getAnswer1().equalsIgnoreCase(answers.get(count))) {
					button.setTag(-3);
				} else {
					button.setTag(-2);
				}

				// State codes run 1 disabled, 2 jokered, 3 correct and 4 incorrect, and 0 leaves
				// the button as it is. For example, states {0,1,1,4} show the second and third
				// buttons disabled and the fourth marked wrong.
				if (GameActivity.currentGame.getAnswerStates()[count] == 1) {
					button.setEnabled(false);
				}
				if (GameActivity.currentGame.getAnswerStates()[count] == 2) {
					button.setJokered(true);
				}
				if (GameActivity.currentGame.getAnswerStates()[count] == 3) {
					button.setCorrect(true);
				}
				if (GameActivity.currentGame.getAnswerStates()[count] == 4) {
					button.setIncorrect(true);
				}
				button.refreshDrawableState();
				count++;
			}
			// Check for level achievement
			if (((GameActivity) getActivity()).isSignedIn()) {
				// This is passed each time a level-6 question is shown.
				if (question.getLevel() == 6) {
					f_2.g.a(((GameActivity) getActivity()).getApiClient(),
							getResources().getString(R.string.achievement_sky_is_the_limit));
				}
			}
			((GameActivity) getActivity()).setGameTitle(String.valueOf(question.getQuestionId()));
			((GameActivity) getActivity()).setGameSubtitle(question.getQuestionText());
		}
	}

	/**
	 * Disables QuizoidButton elements to prevent further clicks.
	 */
	private void disableAnswers() {
		// Only clickability is removed, not enabled state, so saveAnswerStates still records these
		// buttons by their marks and not as state 1.
		for (QuizoidButton button : answerButtons) {
			button.setClickable(false);
		}
	}

	/**
	 * Stores in the current game which state the answer buttons are currently in.
	 */
	private void saveAnswerStates() {
		// Later checks override earlier ones, so the precedence is incorrect, then correct, then
		// jokered, then disabled. For example, a jokered button that was also disabled is saved as
		// 2.
		ArrayList<Integer> statesList = new ArrayList<Integer>();
		for (QuizoidButton button : answerButtons) {
			int state = (button.isEnabled()) ? 0 : 1;
			if (button.isJokered()) {
				state = 2;
			}
			if (button.isCorrect()) {
				state = 3;
			}
			if (button.isIncorrect()) {
				state = 4;
			}
			statesList.add(state);
		}
		GameActivity.currentGame.setAnswerStates(PrefsHelper.toIntArray(statesList));
	}

	/**
	 * Utility method to mark buttons featuring the correct answer to the question.
	 */
	public void markCorrectAnswer() {
		// The correct button is found by its -3 tag set in refreshView, so this needs refreshView
		// to have run.
		for (QuizoidButton button : answerButtons) {
			if ((Integer) button.getTag() == -3) {
				button.setCorrect(true);
				button.refreshDrawableState();
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// This makes sure that the container activity implements
		// the callback interface. If not, it throws an exception
		try {
			// The cast sets the listener, which onResume then passes to the handler and
			// HintListener calls directly.
			listener = (ItemSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnItemSelectedListener");
		}
	}

	/**
	 * Used as a generic on click listener for QuizoidButton elements. Displays correct and incorrect answers as well a
	 * next step after answering. Also saves some preferences and updates game progress.
	 */
	@Override
	public void onClick(View target) {
		// Every answer click counts as played, per mode-and-difficulty key and per category,
		// before the result is known.
		final QuizoidButton button = (QuizoidButton) target;
		SharedPreferences.Editor editor = prefs.edit();
		// The key joins mode and difficulty digits; for example, mode 1 at difficulty 3 gives
		// "_13".
		String gameModeKey = "_" + GameActivity.currentGame.getGameMode() + GameActivity.currentGame.getDifficulty();
		int playedByGameMode = prefs.getInt("playedQuestionsGamemode" + gameModeKey, 0);
		int playedByCategory = prefs.getInt(("playedQuestionsCategory" + question.getCategoryId()), 0);
		editor.putInt("playedQuestionsGamemode" + gameModeKey, playedByGameMode + 1);
		editor.putInt("playedQuestionsCategory" + question.getCategoryId(), playedByCategory + 1);
		// Tag -3 is set in refreshView for the button whose text matches the correct answer.
		if ((Integer) target.getTag() == -3) {
			// Correct Answer
			disableAnswers();
			button.setCorrect(true);
			if (soundOn) {
				SoundPlayer.getInstance().playSound(4);
			}
			GameActivity.currentGame.setCorrectAnswers(GameActivity.currentGame.getCorrectAnswers() + 1);
			int solvedByGameMode = prefs.getInt("solvedQuestionsGamemode" + gameModeKey, 0);
			// This count already includes this answer, so checkAchievements receives the new
			// total.
			int solvedByCategory = prefs.getInt(("solvedQuestionsCategory" + question.getCategoryId()), 0) + 1;
			editor.putInt(("solvedQuestionsGamemode" + gameModeKey), solvedByGameMode + 1);
			editor.putInt(("solvedQuestionsCategory" + question.getCategoryId()), solvedByCategory);
			// After a correct answer with two tries active, the second try is marked used, so its
			// protection does not carry into later wrong answers.
			if (GameActivity.currentGame.isTwoTriesUsed()) {
				GameActivity.currentGame.setSecondTryUsed(true);
			}
			checkAchievements(solvedByCategory);
			GameActivity.currentGame.setScore(GameActivity.currentGame.getScore()
					+ question.getPoints());
			// On the last question the game ends with the correct answer as the info text.
			// Otherwise the question number advances for the next fragment.
			if (GameActivity.currentGame.getQuestionNumber() >= GameActivity.currentGame.getQuestionCount()) {
				GameActivity.currentGame.setGameOver(true);
				GameActivity.currentGame.setInfoText(question.getAnswer1());
			} else {
				GameActivity.currentGame.setQuestionNumber(GameActivity.currentGame.getQuestionNumber() + 1);
			}
			// A single message with arg1 1 and the button goes after one second; there is no arg1
			// 2 message on this path.
			Message msg = Message.obtain();
			msg.arg1 = 1;
			msg.obj = button;
			handler.sendMessageDelayed(msg, 1000);
		} else {
			// Incorrect answer
			if (GameActivity.currentGame.isTwoTriesUsed() && !GameActivity.currentGame.isSecondTryUsed()) {
				// Two tries
				button.setIncorrect(true);
				// Only this button stops taking clicks, so the player can still pick among the
				// rest.
				button.setClickable(false);
				button.refreshDrawableState();
				if (soundOn) {
					SoundPlayer.getInstance().playSound(3);
				}
				// This uses up the second try, so the next wrong answer takes the branch below.
				GameActivity.currentGame.setSecondTryUsed(true);
			} else {
				// Modes 1, 4 and 5 move on to the next question while questions remain, and every
				// other case ends the game.
				if (GameActivity.currentGame.getQuestionNumber() < GameActivity.currentGame.getQuestionCount()
						&& (GameActivity.currentGame.getGameMode() == 1
						|| GameActivity.currentGame.getGameMode() == 4
						|| GameActivity.currentGame.getGameMode() == 5)) {
					// Modes that continue after a wrong answer
					GameActivity.currentGame.setQuestionNumber(GameActivity.currentGame.getQuestionNumber() + 1);
				} else {
					// Game over
					GameActivity.currentGame.setGameOver(true);
					GameActivity.currentGame.setInfoText(question.getAnswer1());
				}
				disableAnswers();
				button.setIncorrect(true);
				button.refreshDrawableState();
				if (soundOn) {
					SoundPlayer.getInstance().playSound(3);
				}
				// Check for false start achievement
				if (((GameActivity) getActivity()).isSignedIn()) {
					// The question number is read after the possible increment above.
					if (GameActivity.currentGame.getQuestionNumber() <= 1) {
						f_2.g.a(((GameActivity) getActivity()).getApiClient(),
								getResources().getString(R.string.achievement_false_start));
					}
				}
				// This matches the ChangeQuestionListener pair: arg1 2 after one second, then arg1
				// 1 with the button after two seconds.
				Message msg = Message.obtain();
				msg.arg1 = 2;
				handler.sendMessageDelayed(msg, 1000);
				msg = Message.obtain();
				msg.arg1 = 1;
				msg.obj = button;
				handler.sendMessageDelayed(msg, 2000);
			}
		}
		// The played and solved counters are written here for both branches, after any achievement
		// calls.
		editor.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A retained instance keeps its fields across configuration changes, so a new question is
		// fetched only when onCreate gets no saved state.
		setRetainInstance(true);
		// A fresh handler is made each time onCreate runs, and it is wired up in onResume.
		handler = new GameHandler();

		// Sound is on unless the "soundPref" preference is false.
		soundOn = prefs.getBoolean("soundPref", true);

		// Open question data source
		if (questionStore == null) {
			questionStore = new QuestionStore(getActivity().getApplicationContext());
		}
		if (!questionStore.isOpen()) {
			questionStore.open();
		}

		// A restored question skips every setup below, including the answer-state reset in
		// loadQuestion.
		if (savedInstanceState != null) {
			question = savedInstanceState.getParcelable("currentQuestion");
		} else {
			// Prepare new question
			if (GameActivity.currentGame.getGameMode() == 2) {
				if (GameActivity.currentGame.getCategoryId() == 0) {
					Random chooser = new Random();
					int newCategoryId = GameActivity.currentGame.getCategoryIds()[chooser
							.nextInt(GameActivity.currentGame.getCategoryIds().length)];
					GameActivity.currentGame.setCategoryId(newCategoryId);
				}
			}
			// In these modes the question count comes from the store's maximum for the difficulty,
			// while other modes keep the count already set.
			if (GameActivity.currentGame.getGameMode() == 0
					|| GameActivity.currentGame.getGameMode() == 2
					|| GameActivity.currentGame.getGameMode() == 3) {
				GameActivity.currentGame.setQuestionCount(questionStore
						.getMaxQuestions(GameActivity.currentGame.getDifficulty(), null));
			}
			loadQuestion();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_game_play, container, false);
	}

	@Override
	public void onDestroy() {
		// The store is closed before super.onDestroy, and the handler loses its activity
		// afterwards.
		if (questionStore.isOpen()) {
			questionStore.close();
		}
		super.onDestroy();
		handler.setActivity(null);
	}

	@Override
	public void onPause() {
		// States must be saved while the buttons still hold their marks, so refreshView can
		// rebuild them after recreation.
		saveAnswerStates();
		if (questionStore.isOpen()) {
			questionStore.close();
		}
		super.onPause();
		// The handler is paused so its queued messages wait until onResume.
		handler.pause();
	}

	@Override
	public void onResume() {
		if (!questionStore.isOpen()) {
			questionStore.open();
		}
		if (questionLoaded) {
			GameActivity.currentGame.setAnswerStates(new int[4]);
			questionLoaded = false;
		}
		// The view is filled before the handler resumes, so any queued message finds the buttons
		// already restored.
		refreshView();
		super.onResume();
		handler.setActivity(getActivity());
		handler.setListener(listener);
		handler.resume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// This Parcelable is the only state onCreate reads back from the bundle.
		outState.putParcelable("currentQuestion", question);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Views are looked up through the activity rather than the fragment's own view, so ids
		// must be unique in the activity.
		scoreText = (TextView) getActivity().findViewById(R.id.game_play_game_score);
		levelText = (TextView) getActivity().findViewById(R.id.game_play_question_level);
		categoryText = (TextView) getActivity().findViewById(R.id.game_play_question_category);
		questionText = (TextView) getActivity().findViewById(R.id.game_play_question_text);

		jokerContainer = (LinearLayout) getActivity().findViewById(R.id.game_play_container_joker);
		fiftyFiftyButton = (Button) getActivity().findViewById(R.id.game_play_fifty_fifty);
		fiftyFiftyButton.setOnClickListener(fiftyFiftyListener);
		twoTriesButton = (Button) getActivity().findViewById(R.id.game_play_two_tries);
		twoTriesButton.setOnClickListener(twoTriesListener);
		changeQuestionButton = (Button) getActivity().findViewById(R.id.game_play_change_question);
		// The joker buttons get tags -4 and -5, which differ from the answer tags -3 and -2.
		changeQuestionButton.setTag(-4);
		changeQuestionButton.setOnClickListener(changeQuestionListener);

		hintButton = (Button) getActivity().findViewById(R.id.game_play_hint);
		// The hint joker is shown only in mode 3 at difficulty 3, and the weight sum makes room
		// for a fourth joker.
		if (GameActivity.currentGame.getGameMode() == 3) {
			if (GameActivity.currentGame.getDifficulty() == 3) {
				jokerContainer.setWeightSum(4.0f);
				hintButton.setTag(-5);
				hintButton.setOnClickListener(hintListener);
				hintButton.setVisibility(View.VISIBLE);
			}
		}
		answerButton1 = (QuizoidButton) getActivity().findViewById(R.id.game_play_question_answer1);
		answerButton2 = (QuizoidButton) getActivity().findViewById(R.id.game_play_question_answer2);
		answerButton3 = (QuizoidButton) getActivity().findViewById(R.id.game_play_question_answer3);
		answerButton4 = (QuizoidButton) getActivity().findViewById(R.id.game_play_question_answer4);
		// This order defines the answer index used by refreshView and saveAnswerStates.
		answerButtons = new QuizoidButton[] { answerButton1, answerButton2, answerButton3, answerButton4 };
		for (QuizoidButton button : answerButtons) {
			button.setOnClickListener(this);
		}
		PrefsHelper.setTypeface(font, scoreText, levelText, categoryText, questionText, fiftyFiftyButton,
				twoTriesButton, changeQuestionButton, hintButton, answerButton1, answerButton2, answerButton3,
				answerButton4);
	}

}
