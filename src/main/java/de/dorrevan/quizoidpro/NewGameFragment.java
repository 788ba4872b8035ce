/*
 * The new-game screen. Its views are bound in onViewCreated, and listeners are attached to the
 * spinner, category boxes, pro options and start button. The spinner drives the mode description
 * and scores through GameModeSelectListener, which can call loadHighscores. StartGameClickListener
 * turns the chosen mode, checked category tags and pro option into a Game through createGameMode.
 * modeIndex, optionIndex and categoryNumbers are package fields shared with those listener
 * classes.
 */
package de.dorrevan.quizoidpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.d.f_2;

import de.dorrevan.quizoidcore.ItemSelectedListener;
import de.dorrevan.quizoidcore.QuizFragment;
import de.dorrevan.quizoidcore.data.Game;
import de.dorrevan.quizoidcore.data.PrefsHelper;
import de.dorrevan.quizoidcore.elements.ColoredTextAdapter;

import java.text.DecimalFormat;
import java.util.Arrays;

/**
 * The new-game screen: a game mode spinner with the mode's description and scores, the category
 * boxes of the category mode, the three pro options and the start button.
 */
public class NewGameFragment extends QuizFragment {

	/**
	 * Package-visible so that the listener classes in this package can show, hide and fill these
	 * views.
	 */
	Spinner gameModeSpinner;
	TextView gameModeDescription;
	LinearLayout informationContainer;
	TextView playerScoreText;
	TextView highScoreText;
	LinearLayout categoryContainer;
	LinearLayout categorySettings;
	LinearLayout proModeContainer;
	RadioGroup proModeSettings;
	LinearLayout proOption1Container, proOption2Container, proOption3Container;
	TextView proOption1Text, proOption2Text, proOption3Text;
	Button startButton;
	private Button backButton;

	/**
	 * Selected spinner position (game mode) and pro option (0 for none).
	 */
	int modeIndex;
	int optionIndex;
	/**
	 * Holds the same array object as PrefsHelper.categoryIds, not a copy, until a listener assigns
	 * another array.
	 */
	int[] categoryNumbers = PrefsHelper.categoryIds;
	int topscore;
	/**
	 * Groups thousands with the locale's separator, for example 20000 as "20,000" in English; no
	 * decimals are shown.
	 */
	final DecimalFormat scoreFormat = new DecimalFormat("#,###");

	/**
	 * Returns {player's best, top score} of a leaderboard from the preferences. Signed in, the
	 * leaderboard's top score is asked for too; TopScoreCallback shows and stores it.
	 */
	int[] loadHighscores(int leaderboard) {
		// The preference key suffix is the game mode digit followed by the difficulty digit,
		// matching the keys written at game over. For example, the pro leaderboard with option 3
		// gives "_33", and twenty questions gives "_10".
		String key;
		switch (leaderboard) {
		case R.string.leaderboard_20_questions:
			key = "_10";
			break;
		case R.string.leaderboard_easy:
			key = "_31";
			break;
		case R.string.leaderboard_average:
			key = "_32";
			break;
		case R.string.leaderboard_pro:
			key = "_33";
			break;
		case R.string.leaderboard_arcade:
			key = "_50";
			break;
		default:
			// Classic and any other leaderboard id not listed fall back to the classic keys.
			key = "_00";
			break;
		}
		// Both values default to 0 when nothing is stored yet, so a first game shows 0 and 0.
		int[] scores = { prefs.getInt("highscoreGamemode" + key, 0), prefs.getInt("topscoreGamemode" + key, 0) };
		// The host must be MainActivity, or this cast fails. When not signed in, only the stored
		// values are used.
		if (((MainActivity) getActivity()).isSignedIn()) {
			f_2.j.a(((MainActivity) getActivity()).getApiClient(), getString(leaderboard), new TopScoreCallback(this, key));
		}
		// Returns at once with the stored values; any answer from the request arrives later,
		// through the callback.
		return scores;
	}

	/**
	 * The difficulty a category game is played at. The categories narrow each question through
	 * the category id, so it plays the classic progression.
	 */
	int calculateDifficultyIndex(int[] categories) {
		// The result becomes Game's difficulty, which QuestionStore takes as its game mode; 0 is
		// also what every non-pro mode gets.
		return 0;
	}

	/**
	 * Pro mode (3) takes the selected option as difficulty, category mode (2) asks
	 * calculateDifficultyIndex, and every other mode keeps 0. Example: mode 3 with option 2 gives
	 * new Game(3, 2, categories), whose scores go under "_32".
	 */
	Game createGameMode(int mode, int[] categories, int option) {
		int difficulty = 0;
		if (mode == 2) {
			difficulty = calculateDifficultyIndex(categories);
		} else if (mode == 3) {
			difficulty = option;
		}
		// The Game constructor gives mode 1 its fixed count of 20 questions and resets all
		// progress.
		return new Game(mode, difficulty, categories);
	}

	@Override
	public void onAttach(Activity activity) {
		// The same check as in MainMenuFragment: the back button's clicks go through this
		// listener.
		super.onAttach(activity);
		try {
			listener = (ItemSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnItemSelectedListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_main_play, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		gameModeSpinner = (Spinner) getActivity().findViewById(R.id.main_play_gamemode);
		gameModeDescription = (TextView) getActivity().findViewById(R.id.main_play_gamemode_description);
		informationContainer = (LinearLayout) getActivity().findViewById(R.id.main_play_information_container);
		playerScoreText = (TextView) getActivity().findViewById(R.id.main_play_player_score);
		highScoreText = (TextView) getActivity().findViewById(R.id.main_play_high_score);
		categoryContainer = (LinearLayout) getActivity().findViewById(R.id.main_play_category_container);
		categorySettings = (LinearLayout) getActivity().findViewById(R.id.main_play_category_settings);
		proModeContainer = (LinearLayout) getActivity().findViewById(R.id.main_play_pro_container);
		proModeSettings = (RadioGroup) getActivity().findViewById(R.id.main_play_pro_settings);
		proOption1Container = (LinearLayout) getActivity().findViewById(R.id.main_play_pro_option1_container);
		proOption2Container = (LinearLayout) getActivity().findViewById(R.id.main_play_pro_option2_container);
		proOption3Container = (LinearLayout) getActivity().findViewById(R.id.main_play_pro_option3_container);
		proOption1Text = (TextView) getActivity().findViewById(R.id.main_play_pro_option1_text);
		proOption2Text = (TextView) getActivity().findViewById(R.id.main_play_pro_option2_text);
		proOption3Text = (TextView) getActivity().findViewById(R.id.main_play_pro_option3_text);
		startButton = (Button) getActivity().findViewById(R.id.main_play_start);
		backButton = (Button) getActivity().findViewById(R.id.main_play_back);

		// The spinner items take the description's text colours, so they follow the current theme.
		gameModeSpinner.setAdapter(new ColoredTextAdapter(getActivity().getApplicationContext(), R.layout.spinner_item,
				Arrays.asList(getResources().getStringArray(R.array.main_play_gamemode_values)), gameModeDescription.getTextColors()));
		gameModeSpinner.setOnItemSelectedListener(new GameModeSelectListener(this));
		// One box per category, tagged with the category id that StartGameClickListener reads.
		String[] categoryNames = getResources().getStringArray(R.array.main_question_category_values);
		// The names and ids arrays are paired by index, so they must have the same length. If the
		// id array is shorter, the loop throws ArrayIndexOutOfBoundsException.
		String[] categoryIds = getResources().getStringArray(R.array.main_question_category_ids);
		for (int i = 0; i < categoryNames.length; i++) {
			CheckBox box = new CheckBox(getActivity());
			box.setText(categoryNames[i]);
			// The tag is the id string from resources, not a parsed int.
			box.setTag(categoryIds[i]);
			box.setTypeface(font);
			box.setOnClickListener(clickListener);
			categorySettings.addView(box);
		}
		// Each pro radio button gets the shared click listener as well; option changes themselves
		// are handled by ProOptionCheckListener, set below.
		for (int i = 0; i < proModeSettings.getChildCount(); i++) {
			proModeSettings.getChildAt(i).setOnClickListener(clickListener);
		}
		proModeSettings.setOnCheckedChangeListener(new ProOptionCheckListener(this));
		startButton.setOnClickListener(new StartGameClickListener(this));
		// Back uses the fragment itself as click listener, as the main menu buttons do.
		backButton.setOnClickListener(this);
		PrefsHelper.setTypeface(font, gameModeDescription, playerScoreText, highScoreText, proOption1Text, proOption2Text,
				proOption3Text, startButton, backButton);
	}
}
