/*
 * Shows the end-of-game screen and records the finished game's statistics. On first creation,
 * onCreate updates a played-games counter and a best or average score in shared preferences, under
 * keys that StatsFragment reads back. When the player is signed in, it also makes the f_2 calls
 * with achievement and leaderboard ids. onViewCreated binds the title, the text and three buttons,
 * and each onResume rebuilds the summary text from GameActivity.currentGame. Back and report
 * clicks go through BackClickListener and ReportClickListener, while retry clicks go to this
 * fragment's own inherited onClick.
 */
package de.dorrevan.quizoidpro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.d.f_2;

import de.dorrevan.quizoidcore.QuizFragment;
import de.dorrevan.quizoidcore.ItemSelectedListener;
import de.dorrevan.quizoidcore.data.PrefsHelper;

import java.text.DecimalFormat;
import java.util.Locale;

public class GameOverFragment extends QuizFragment {
	private TextView title;
	private TextView text;
	private Button backButton;
	private Button reportButton;
	private Button retryButton;

	/*
	 * Refreshes the summary text with the current game info
	 */
	private void refreshText() {
		// Groups thousands with the default locale's separator, so a score of 12345 prints as
		// 12,345 in an English locale; it formats both the score and the question count.
		final DecimalFormat intFormat = new DecimalFormat("#,###");
		String textStart = getString(R.string.game_over_text_default,
				GameActivity.currentGame.getInfoText());
		// Once the question number has reached the question count, the last-question string
		// replaces the default start, which included the game's info text.
		if (GameActivity.currentGame.getQuestionNumber() >= GameActivity.currentGame
				.getQuestionCount()) {
			textStart = getString(R.string.game_over_text_lastquestion);
		}
		final String textEnd = getString(R.string.game_over_text_part2);
		final String textGame = getString(R.string.game_play_score,
				intFormat.format(GameActivity.currentGame.getScore()));
		String textQuestions;
		// Mode 2 reports how many questions were reached instead of the score; it is also the one
		// mode whose games onCreate never records.
		if (GameActivity.currentGame.getGameMode() == 2) {
			// The count shown is questionNumber minus one, so questionNumber 2 means exactly one
			// question and takes the singular string, while questionNumber 5 shows 4 with the
			// plural string.
			if (GameActivity.currentGame.getQuestionNumber() == 2) {
				textQuestions = getString(R.string.game_over_question,
						intFormat.format(GameActivity.currentGame.getQuestionNumber() - 1));
			} else {
				textQuestions = getString(R.string.game_over_questions,
						intFormat.format(GameActivity.currentGame.getQuestionNumber() - 1));
			}
		} else {
			textQuestions = textGame;
		}
		// Only the first word of the middle part gets the accent colour; concat keeps that styled
		// span between the plain start and end strings.
		text.setText(TextUtils.concat(
				textStart,
				PrefsHelper.highlightFirstWord(textQuestions, getResources().getColor(
						PrefsHelper.accentColor)), textEnd));
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A non-null bundle means the fragment is being recreated, for example after rotation, and
		// the game was already recorded, so this guard keeps a game from being counted twice.
		if (savedInstanceState == null) {
			if (GameActivity.currentGame != null
					&& GameActivity.currentGame.getGameMode() != 2) {
				// save current game stats to preferences
				SharedPreferences.Editor prefsEditor = prefs.edit();

				// The key suffix is an underscore, then the mode, then the difficulty: mode 3 at
				// difficulty 2 gives _32, matching keys such as highscoreGamemode_32 that
				// StatsFragment reads.
				final String prefString = "_"
						+ GameActivity.currentGame.getGameMode()
						+ GameActivity.currentGame.getDifficulty();
				// The counter is incremented before any score branch runs, so the mode 1 average
				// below divides by a count that includes this game.
				int gamesPlayed = prefs.getInt("playedGamesGamemode"
						+ prefString, 0);
				gamesPlayed++;
				prefsEditor.putInt("playedGamesGamemode" + prefString,
						gamesPlayed);
				int highscore = prefs.getInt("highscoreGamemode" + prefString,
						0);
				// This is the default leaderboard id. Modes 1, 3 and 5 replace it, while mode 0,
				// the fallback modes and mode 3 with a difficulty outside 1 to 3 keep it.
				String leaderboard = getActivity().getResources().getString(
						R.string.leaderboard_classic);

				// unlock German achievement
				if (((GameActivity) getActivity()).isSignedIn()) {
					// The f_2 call is made when the stored currentLanguage (English if unset)
					// differs, ignoring case, from the device's display language.
					if (!prefs.getString("currentLanguage", "English")
							.equalsIgnoreCase(
									Locale.getDefault().getDisplayLanguage())) {
						f_2.g.a(((GameActivity) getActivity()).getApiClient(),
								getResources().getString(
										R.string.achievement_german_sprachraum));
					}
				}

				// Modes 0 and 3 and the fallback branch keep the best score, mode 1 keeps a
				// running average, and mode 5 leaves the stored value unchanged.
				if (GameActivity.currentGame.getGameMode() == 0) {
					highscore = Math.max(highscore,
							GameActivity.currentGame.getScore());

					if (((GameActivity) getActivity()).isSignedIn()) {
						// The same gamesPlayed count is passed with each of the three achievement
						// ids.
						f_2.g.a(((GameActivity) getActivity()).getApiClient(),
								getResources().getString(R.string.achievement_hooked),
								gamesPlayed);
						f_2.g.a(((GameActivity) getActivity()).getApiClient(),
								getResources().getString(R.string.achievement_loyal),
								gamesPlayed);
						f_2.g.a(((GameActivity) getActivity()).getApiClient(),
								getResources().getString(R.string.achievement_addicted),
								gamesPlayed);
					}
				} else if (GameActivity.currentGame.getGameMode() == 1) {
					// This is a running mean with truncating integer division. With 3 games
					// played, a stored 10 and a score of 17, it gives (2*10+17)/3 = 37/3 = 12.
					highscore = ((gamesPlayed - 1) * highscore + GameActivity.currentGame
							.getScore()) / gamesPlayed;
					leaderboard = getActivity().getResources().getString(
							R.string.leaderboard_20_questions);

					// unlock Perfect Game achievement
					if(GameActivity.currentGame.getCorrectAnswers() >= 20){
						if (((GameActivity) getActivity()).isSignedIn()) {
							f_2.g.a(((GameActivity) getActivity()).getApiClient(), 
									getResources().getString(R.string.achievement_perfect_game));
						}
					}

				} else if (GameActivity.currentGame.getGameMode() == 3) {
					highscore = Math.max(highscore,
							GameActivity.currentGame.getScore());
					switch (GameActivity.currentGame.getDifficulty()) {
					case 1:
						leaderboard = getActivity().getResources().getString(
								R.string.leaderboard_easy);
						break;
					case 2:
						leaderboard = getActivity().getResources().getString(
								R.string.leaderboard_average);
						break;
					case 3:
						leaderboard = getActivity().getResources().getString(
								R.string.leaderboard_pro);
						break;
					}
				}else if(GameActivity.currentGame.getGameMode() == 5){
					// unlock Survivor achievement
					if (((GameActivity) getActivity()).isSignedIn()) {
						if(GameActivity.currentGame.getCorrectAnswers() >= 20){
							f_2.g.a(((GameActivity) getActivity()).getApiClient(),
									getResources().getString(R.string.achievement_survivor));
						}
					}
					leaderboard = getActivity().getResources().getString(R.string.leaderboard_arcade);
				} else {
					highscore = Math.max(highscore,
							GameActivity.currentGame.getScore());
				}

				// commit writes synchronously, so the new values are persisted before the
				// leaderboard call below.
				prefsEditor.putInt("highscoreGamemode" + prefString, highscore);
				prefsEditor.commit();

				// The value passed with the leaderboard id is the stored result (best score or
				// average), not this game's raw score; for mode 5 it is the unchanged stored
				// value.
				if (((GameActivity) getActivity()).isSignedIn()) {
					f_2.j.a(((GameActivity) getActivity())
							.getApiClient(), leaderboard, highscore);
				}
			}
		}
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		try {
			// ReportClickListener calls listener.onItemSelected, so the inherited listener must be
			// set here. A host that does not implement ItemSelectedListener fails at once with a
			// message naming the activity.
			listener = (ItemSelectedListener) activity;
		} catch (final ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnItemSelectedListener");
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_game_over, container, false);
	}

	@Override
	public void onResume() {
		// Runs on every resume, after onViewCreated has bound text, and needs
		// GameActivity.currentGame to be set.
		refreshText();
		super.onResume();
	}
	
	@Override
	public void onViewCreated(final View view,
		final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	
		title = (TextView) getActivity().findViewById(R.id.game_over_title);
		text = (TextView) getActivity().findViewById(R.id.game_over_text);
		reportButton = (Button) getActivity().findViewById(R.id.game_over_report_question);

		// The -7 tag travels with the view that ReportClickListener hands to
		// listener.onItemSelected.
		reportButton.setTag(-7);
		reportButton.setOnClickListener(new ReportClickListener(this));
	
		backButton = (Button) getActivity().findViewById(R.id.game_over_back);
		backButton.setOnClickListener(new BackClickListener(this));
	
		retryButton = (Button) getActivity().findViewById(R.id.game_over_retry);
	
		// The -1 tag marks the retry button, whose clicks go to the onClick this fragment
		// inherits.
		retryButton.setTag(-1);
		retryButton.setOnClickListener(this);
	
		// font is the inherited field; this fragment never assigns it.
		PrefsHelper.setTypeface(font, title, text, reportButton, backButton,
			retryButton);
	}
}
