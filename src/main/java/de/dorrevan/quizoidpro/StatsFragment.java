/*
 * Shows the statistics screen: best scores per mode, average questions per classic game, a
 * per-category list and question totals. Scores and counters come from shared preferences under
 * highscoreGamemode_, playedGamesGamemode_ and solvedQuestionsGamemode_ keys, whose suffixes
 * follow GameOverFragment's scheme. Question counts come from a QuestionStore, which is opened in
 * onCreate, reopened in onResume and closed in onPause. refreshStats runs in onResume only after
 * the store is open, and onViewCreated binds every label and value view and applies the shared
 * font.
 */
package de.dorrevan.quizoidpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import de.dorrevan.quizoidcore.QuizFragment;
import de.dorrevan.quizoidcore.ItemSelectedListener;
import de.dorrevan.quizoidcore.elements.CategoryStatsAdapter;
import de.dorrevan.quizoidcore.data.PrefsHelper;
import de.dorrevan.quizoidcore.data.QuestionStore;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class StatsFragment extends QuizFragment {

	/**
	 * Its open state follows the fragment's resumed period, and refreshStats queries it, so it
	 * must be open whenever that method runs.
	 */
	private QuestionStore statsStore;

	private TextView title;
	private Button backButton;

	private TextView highscoreTitle;
	private TextView highscoreClassic;
	private TextView highscoreClassicValue;
	private TextView highscore20Questions;
	private TextView highscore20QuestionsValue;
	private TextView highscoreProEasy;
	private TextView highscoreProEasyValue;
	private TextView highscoreProAverage;
	private TextView highscoreProAverageValue;
	private TextView highscorePro;
	private TextView highscoreProValue;

	private TextView gamesTitle;
	private TextView gamesAverageClassic;
	private TextView gamesAverageClassicValue;

	private TextView questionsTitle;
	private ListView categoryList;

	private TextView questionsTotalDe;
	private TextView questionsTotalDeValue;
	private TextView questionsTotalEn;
	private TextView questionsTotalEnValue;
	private TextView questionsSent;
	private TextView questionsSentValue;
	private TextView questionsPlayed;
	private TextView questionsPlayedValue;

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
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The store is created once per fragment instance on the application context; later
		// onCreate calls reuse it.
		if (statsStore == null) {
			statsStore = new QuestionStore(getActivity()
					.getApplicationContext());
		}
		// The isOpen check guards against opening a store that is already open.
		if (!statsStore.isOpen()) {
			statsStore.open();
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_main_stats, container, false);
	}

	@Override
	public void onPause() {
		// Closing here pairs with the reopen in onResume, so the store is not held open while the
		// screen is paused.
		if (statsStore.isOpen()) {
			statsStore.close();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// Reopened before refreshStats, which needs the store for its question counts.
		if (!statsStore.isOpen()) {
			statsStore.open();
		}
		refreshStats();
		super.onResume();
	}

	@Override
	public void onViewCreated(final View view,
			final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		title = (TextView) getActivity().findViewById(
				R.id.main_stats_title);
		backButton = (Button) getActivity().findViewById(
				R.id.main_stats_back);
		// Back clicks go to the onClick inherited from QuizFragment.
		backButton.setOnClickListener(this);

		highscoreTitle = (TextView) getActivity().findViewById(
				R.id.main_stats_highscore_title);

		highscoreClassic = (TextView) getActivity().findViewById(
				R.id.main_stats_highscore_classic);
		highscoreClassicValue = (TextView) getActivity().findViewById(
				R.id.main_stats_highscore_classic_value);
		highscore20Questions = (TextView) getActivity().findViewById(
				R.id.main_stats_highscore_20questions);
		highscore20QuestionsValue = (TextView) getActivity().findViewById(
				R.id.main_stats_highscore_20questions_value);

		highscoreProEasy = (TextView) getActivity().findViewById(
				R.id.main_stats_highscore_pro_easy);
		highscoreProEasyValue = (TextView) getActivity().findViewById(
				R.id.main_stats_highscore_pro_easy_value);
		
		highscoreProAverage = (TextView) getActivity().findViewById(
				R.id.main_stats_highscore_pro_average);
		highscoreProAverageValue = (TextView) getActivity().findViewById(
				R.id.main_stats_highscore_pro_average_value);
		
		highscorePro = (TextView) getActivity().findViewById(
				R.id.main_stats_highscore_pro);
		highscoreProValue = (TextView) getActivity().findViewById(
				R.id.main_stats_highscore_pro_value);

		gamesTitle = (TextView) getActivity().findViewById(
				R.id.main_stats_games_title);
		gamesAverageClassic = (TextView) getActivity().findViewById(
				R.id.main_stats_games_average_classic);
		gamesAverageClassicValue = (TextView) getActivity().findViewById(
				R.id.main_stats_games_average_classic_value);

		categoryList = (ListView) getActivity().findViewById(
				R.id.main_stats_category_list);

		questionsTitle = (TextView) getActivity().findViewById(
				R.id.main_stats_questions_title);

		questionsTotalDe = (TextView) getActivity().findViewById(
				R.id.main_stats_questions_total_de);
		questionsTotalDeValue = (TextView) getActivity().findViewById(
				R.id.main_stats_questions_total_de_value);

		questionsTotalEn = (TextView) getActivity().findViewById(
				R.id.main_stats_questions_total_en);
		questionsTotalEnValue = (TextView) getActivity().findViewById(
				R.id.main_stats_questions_total_en_value);

		questionsPlayed = (TextView) getActivity().findViewById(
				R.id.main_stats_questions_played);
		questionsPlayedValue = (TextView) getActivity().findViewById(
				R.id.main_stats_questions_played_value);
		questionsSent = (TextView) getActivity().findViewById(
				R.id.main_stats_questions_sent);
		questionsSentValue = (TextView) getActivity().findViewById(
				R.id.main_stats_questions_sent_value);

		// The inherited font goes to every label and value view, but not to the category list,
		// whose rows come from the adapter.
		PrefsHelper
				.setTypeface(font, title, backButton, highscoreTitle,
						highscoreClassic, highscoreClassicValue,
						highscore20Questions, highscore20QuestionsValue,
						highscoreProEasy, highscoreProEasyValue, 
						highscoreProAverage, highscoreProAverageValue, 
						highscorePro, highscoreProValue,
						gamesTitle, gamesAverageClassic,
						gamesAverageClassicValue, questionsTitle,
						questionsTotalDe, questionsTotalDeValue,
						questionsTotalEn, questionsTotalEnValue,
						questionsPlayed, questionsPlayedValue,
						questionsSent, questionsSentValue);
	}

	/*
	 * Refreshes all text views on the stats fragment
	 */
	private void refreshStats() {
		// #,### groups thousands, so 12345 becomes 12,345 in an English locale. ###.# keeps at
		// most one decimal, so 7.25 becomes 7.2 under the default half-even rounding and 7.0
		// becomes 7.
		final DecimalFormat intFormat = new DecimalFormat("#,###");
		final DecimalFormat floatFormat = new DecimalFormat("###.#");
		// The suffixes follow the underscore, mode, difficulty scheme: _00 is mode 0 at difficulty
		// 0, _10 is mode 1, and _31 to _33 are mode 3 at difficulties 1 to 3. Missing keys read as
		// 0. These locals shadow the TextView fields of the same names, so values are written
		// through the *Value fields.
		int highscoreClassic = prefs.getInt(
				"highscoreGamemode" + "_00", 0);
		// Mode 1 stores a running average, which is why it is shown below with the per-game
		// string.
		final int highscore20Questions = prefs.getInt(
				"highscoreGamemode" + "_10", 0);
		final int highscoreProEasy = prefs.getInt(
				"highscoreGamemode" + "_31", 0);
		final int highscoreProAverage = prefs.getInt(
				"highscoreGamemode" + "_32", 0);
		final int highscorePro = prefs.getInt(
				"highscoreGamemode" + "_33", 0);
		// Defaults to 1 rather than 0, so with no games recorded the average comes out as 0/1 = 0.
		int gamesClassic = prefs.getInt(
				"playedGamesGamemode" + "_00", 1);
		int questionsClassic = prefs.getInt(
				"solvedQuestionsGamemode" + "_00", 0);
		// These counts come from the store, which onResume has just opened.
		final int questionsTotalDe = statsStore.countQuestionsIn("questions_de");
		final int questionsTotalEn = statsStore.countQuestionsIn("questions_en");
		final int questionsPlayed = statsStore.countPlayedQuestions();
		final int questionsSent = prefs.getInt("questionsSent", 0);

		float gamesAverageClassic = 0f;
		// The zero check still matters, because a stored count of 0 overrides the default of 1.
		// For example, 45 questions over 6 games gives 7.5.
		if (gamesClassic != 0) {
			gamesAverageClassic = (float) questionsClassic / gamesClassic;
		}

		// In each score string, the first word gets the accent colour.
		highscoreClassicValue.setText(PrefsHelper.highlightFirstWord(getString(
				R.string.game_play_score, intFormat.format(highscoreClassic)),
				getResources().getColor(PrefsHelper.accentColor)));
		highscore20QuestionsValue
				.setText(PrefsHelper.highlightFirstWord(getString(
						R.string.game_play_score_per_game,
						intFormat.format(highscore20Questions)), getResources()
						.getColor(PrefsHelper.accentColor)));
		highscoreProEasyValue.setText(PrefsHelper.highlightFirstWord(getString(
				R.string.game_play_score, intFormat.format(highscoreProEasy)),
				getResources().getColor(PrefsHelper.accentColor)));
		highscoreProAverageValue.setText(PrefsHelper.highlightFirstWord(getString(
				R.string.game_play_score, intFormat.format(highscoreProAverage)),
				getResources().getColor(PrefsHelper.accentColor)));
		highscoreProValue.setText(PrefsHelper.highlightFirstWord(getString(
				R.string.game_play_score, intFormat.format(highscorePro)),
				getResources().getColor(PrefsHelper.accentColor)));

		gamesAverageClassicValue.setText(floatFormat.format(gamesAverageClassic));

		// Names and ids are parallel arrays, passed together with prefs to the adapter.
		final List<String> categoryNames = Arrays.asList(getResources()
				.getStringArray(R.array.main_question_category_values));
		final List<String> categoryValues = Arrays.asList(getResources()
				.getStringArray(R.array.main_question_category_ids));

		// A new adapter is built on every refresh, so the list shows the preferences as they stand
		// at each resume.
		final CategoryStatsAdapter arrayAdapter = new CategoryStatsAdapter(
				getActivity(), R.layout.stats_list_item,
				R.id.main_stats_category_text, categoryNames, categoryValues,
				prefs);

		categoryList.setAdapter(arrayAdapter);

		questionsTotalDeValue.setText(intFormat.format(questionsTotalDe));
		questionsTotalEnValue.setText(intFormat.format(questionsTotalEn));
		questionsPlayedValue.setText(intFormat.format(questionsPlayed));
		questionsSentValue.setText(intFormat.format(questionsSent));
	}
}
