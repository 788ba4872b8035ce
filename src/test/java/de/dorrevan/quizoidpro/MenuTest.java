/*
 * Drives MainActivity's menu and the screens it opens: new game with its mode spinner, statistics,
 * settings, question sending and the sign-in bars. Preferences are seeded before startLicensed so
 * the screens read them when they are built. The open and selectMode helpers click or select, then
 * advance the clock so the fragment change or spinner callback runs before the asserts. start
 * clicks the start button and reads back the Game handed over in the started activity's
 * currentGame extra.
 */
package de.dorrevan.quizoidpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.dd.ftel.a_2;
import com.google.android.gms.d.f_2;

import de.dorrevan.quizoidcore.data.Game;
import de.dorrevan.quizoidcore.data.PrefsHelper;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/**
 * The main menu and the screens it opens.
 */
public class MenuTest extends AppTest {

	/**
	 * Clicks a button and runs pending work at once, so a fragment opened by the click is already
	 * shown when the caller checks.
	 */
	static void open(MainActivity main, int button) {
		main.findViewById(button).performClick();
		advance(0);
	}

	/**
	 * The spinner's selection takes effect only after the clock moves, so 100 ms are advanced
	 * before the screen is read.
	 */
	static void selectMode(MainActivity main, int position) {
		((Spinner) main.findViewById(R.id.main_play_gamemode)).setSelection(position);
		advance(100);
	}

	@Test
	public void menuButtonsOpenTheirScreensAndBackReturns() throws Exception {
		MainActivity main = startLicensed().get();
		int[] buttons = { R.id.main_menu_newgame, R.id.main_menu_statistics, R.id.main_menu_settings, R.id.main_menu_send_question };
		Class<?>[] screens = { NewGameFragment.class, StatsFragment.class, SettingsFragment.class, QuestionFragment.class };
		int[] backs = { R.id.main_play_back, R.id.main_stats_back, R.id.main_settings_back, R.id.main_question_back };
		// The three arrays are matched by index: each menu button opens its screen, and that
		// screen's own back button returns to the main menu.
		for (int i = 0; i < buttons.length; i++) {
			// lastKind is reset before every open and must read 7 after it while animations are
			// on.
			a_2.lastKind = 0;
			open(main, buttons[i]);
			assertEquals(screens[i], shown(main).getClass());
			assertEquals(7, a_2.lastKind);
			open(main, backs[i]);
			assertEquals(MainMenuFragment.class, shown(main).getClass());
		}
		// With animationPref off, opening a screen leaves lastKind at 0.
		prefs().edit().putBoolean("animationPref", false).commit();
		a_2.lastKind = 0;
		open(main, R.id.main_menu_statistics);
		assertEquals(StatsFragment.class, shown(main).getClass());
		assertEquals(0, a_2.lastKind);
	}

	@Test
	public void signInShowsSignOutBarAndSignOutBringsSignInBack() throws Exception {
		MainActivity main = startLicensed().get();
		main.findViewById(R.id.button_sign_in).performClick();
		assertTrue(main.isSignedIn());
		assertEquals(View.VISIBLE, main.findViewById(R.id.sign_out_bar).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.sign_in_bar).getVisibility());
		main.findViewById(R.id.button_sign_out).performClick();
		assertFalse(main.isSignedIn());
		assertEquals(View.VISIBLE, main.findViewById(R.id.sign_in_bar).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.sign_out_bar).getVisibility());
	}

	@Test
	public void newGameScreenShowsEachModeWithItsScores() throws Exception {
		// Score keys end in mode and option digits; for example, _33 is mode 3 option 3. Mode 5's
		// values are shown first, because the loop below ends on position 5.
		prefs().edit().putInt("highscoreGamemode_00", 1234).putInt("topscoreGamemode_00", 5678)
				.putInt("highscoreGamemode_10", 50).putInt("highscoreGamemode_31", 31).putInt("highscoreGamemode_32", 32)
				.putInt("highscoreGamemode_33", 33).putInt("highscoreGamemode_50", 5).putInt("topscoreGamemode_50", 500).commit();
		MainActivity main = startLicensed().get();
		open(main, R.id.main_menu_newgame);
		int[] descriptions = { R.string.main_play_gamemode_classic_text, R.string.main_play_gamemode_20questions_text,
				R.string.main_play_gamemode_category_text, R.string.main_play_gamemode_pro_text,
				R.string.main_play_gamemode_multiplayer_text, R.string.main_play_gamemode_arcade_text };
		for (int mode = 0; mode < descriptions.length; mode++) {
			selectMode(main, mode);
			assertEquals(main.getString(descriptions[mode]), text(main, R.id.main_play_gamemode_description));
			// Start is enabled only for positions 0 to 3. Multiplayer and arcade can be browsed
			// but not started.
			assertEquals(mode < 4, main.findViewById(R.id.main_play_start).isEnabled());
		}
		assertEquals("5 points", text(main, R.id.main_play_player_score));
		assertEquals("500 points", text(main, R.id.main_play_high_score));
		selectMode(main, 0);
		// Scores get a thousands separator, so 1234 shows as 1,234.
		assertEquals("1,234 points", text(main, R.id.main_play_player_score));
		assertEquals("5,678 points", text(main, R.id.main_play_high_score));
		selectMode(main, 1);
		// Mode 1 shows its score per game rather than as a total.
		assertEquals("50 points per game", text(main, R.id.main_play_player_score));
		selectMode(main, 2);
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_play_category_container).getVisibility());
		// The category container lists one check box per category, 17 in all.
		assertEquals(17, ((LinearLayout) main.findViewById(R.id.main_play_category_settings)).getChildCount());
		selectMode(main, 3);
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_play_pro_container).getVisibility());
		// Each pro option shows its own high score, read from its _3n key, above a top score of 0.
		assertEquals("31 points\n0 points", text(main, R.id.main_play_pro_option1_text));
		main.findViewById(R.id.main_play_pro_option2_id).performClick();
		assertEquals("32 points\n0 points", text(main, R.id.main_play_pro_option2_text));
		main.findViewById(R.id.main_play_pro_option3_id).performClick();
		assertEquals("33 points\n0 points", text(main, R.id.main_play_pro_option3_text));
		// While option 3 is chosen, option 1's container is gone. Choosing option 1 again shows
		// its score text.
		assertEquals(View.GONE, main.findViewById(R.id.main_play_pro_option1_container).getVisibility());
		main.findViewById(R.id.main_play_pro_option1_id).performClick();
		assertEquals("31 points\n0 points", text(main, R.id.main_play_pro_option1_text));
	}

	@Test
	public void signedInTopScoreComesFromTheLeaderboard() throws Exception {
		MainActivity main = startLicensed().get();
		main.findViewById(R.id.button_sign_in).performClick();
		// A classic leaderboard score of 9999 is set before the screen opens. Signed in, the
		// screen shows it as the top score and also writes it to topscoreGamemode_00.
		f_2.j.scores.put(main.getString(R.string.leaderboard_classic), 9999L);
		open(main, R.id.main_menu_newgame);
		selectMode(main, 0);
		assertEquals("9,999 points", text(main, R.id.main_play_high_score));
		assertEquals(9999, prefs().getInt("topscoreGamemode_00", 0));
	}

	static Game start(MainActivity main) {
		main.findViewById(R.id.main_play_start).performClick();
		return shadowOf(main).getNextStartedActivity().getParcelableExtra("currentGame");
	}

	static void assertGame(int mode, int difficulty, int[] categories, Game game) {
		assertEquals(mode, game.getGameMode());
		assertEquals(difficulty, game.getDifficulty());
		assertArrayEquals(categories, game.getCategoryIds());
	}

	@Test
	public void startOpensGameActivityWithTheChosenGame() throws Exception {
		MainActivity main = startLicensed().get();
		open(main, R.id.main_menu_newgame);
		selectMode(main, 0);
		assertGame(0, 0, PrefsHelper.categoryIds, start(main));
		// Starting a game hides the sign-in bar.
		assertEquals(View.GONE, main.findViewById(R.id.sign_in_bar).getVisibility());
		selectMode(main, 1);
		Game twenty = start(main);
		assertGame(1, 0, PrefsHelper.categoryIds, twenty);
		assertEquals(20, twenty.getQuestionCount());
		selectMode(main, 2);
		assertGame(2, 0, PrefsHelper.categoryIds, start(main));
		// With no box checked the game gets every category. Checking boxes 2 and 6 narrows it to
		// ids 3 and 7, one more than each box index.
		LinearLayout boxes = (LinearLayout) main.findViewById(R.id.main_play_category_settings);
		((CheckBox) boxes.getChildAt(2)).setChecked(true);
		((CheckBox) boxes.getChildAt(6)).setChecked(true);
		assertGame(2, 0, new int[] { 3, 7 }, start(main));
		selectMode(main, 3);
		int[] options = { R.id.main_play_pro_option1_id, R.id.main_play_pro_option2_id, R.id.main_play_pro_option3_id };
		// Pro option n starts mode 3 with difficulty n.
		for (int option = 1; option <= 3; option++) {
			main.findViewById(options[option - 1]).performClick();
			assertGame(3, option, PrefsHelper.categoryIds, start(main));
		}
	}

	@Test
	public void statisticsShowScoresAveragesCategoriesAndTotals() throws Exception {
		// From these seeds, 10 solved over 4 classic games averages 2.5, and 3 solved of 4 played
		// in category 1 shows as 75%.
		prefs().edit().putInt("highscoreGamemode_00", 1500).putInt("highscoreGamemode_10", 300).putInt("highscoreGamemode_33", 20000)
				.putInt("playedGamesGamemode_00", 4).putInt("solvedQuestionsGamemode_00", 10)
				.putInt("solvedQuestionsCategory1", 3).putInt("playedQuestionsCategory1", 4).putInt("questionsSent", 2).commit();
		MainActivity main = startLicensed().get();
		open(main, R.id.main_menu_statistics);
		assertEquals("1,500 points", text(main, R.id.main_stats_highscore_classic_value));
		assertEquals("300 points per game", text(main, R.id.main_stats_highscore_20questions_value));
		assertEquals("20,000 points", text(main, R.id.main_stats_highscore_pro_value));
		assertEquals("2.5", text(main, R.id.main_stats_games_average_classic_value));
		// Each language counts 102 questions. The played total is 0 because no played-question
		// counter was seeded.
		assertEquals("102", text(main, R.id.main_stats_questions_total_en_value));
		assertEquals("102", text(main, R.id.main_stats_questions_total_de_value));
		assertEquals("0", text(main, R.id.main_stats_questions_played_value));
		assertEquals("2", text(main, R.id.main_stats_questions_sent_value));
		ListView categories = (ListView) main.findViewById(R.id.main_stats_category_list);
		assertEquals(17, categories.getAdapter().getCount());
		// Row 0 of the list carries category 1's seeded ratio, 75%.
		View nature = categories.getAdapter().getView(0, null, categories);
		assertEquals("75%", ((android.widget.TextView) nature.findViewById(R.id.main_stats_category_bar)).getText().toString());
	}

	@Test
	public void settingsSwitchSoundsAnimationsLanguageAndTheme() throws Exception {
		ActivityController<MainActivity> controller = startLicensed();
		MainActivity main = controller.get();
		open(main, R.id.main_menu_settings);
		// Each settings button flips its preference from the default true to false and relabels
		// itself.
		main.findViewById(R.id.main_settings_sounds).performClick();
		assertFalse(prefs().getBoolean("soundPref", true));
		assertEquals(main.getString(R.string.main_settings_sounds_off), text(main, R.id.main_settings_sounds));
		main.findViewById(R.id.main_settings_animations).performClick();
		assertFalse(prefs().getBoolean("animationPref", true));
		assertEquals(main.getString(R.string.main_settings_animations_off), text(main, R.id.main_settings_animations));

		// Language option 1 stores Deutsch. The game started below then reads from the German
		// tables.
		main.findViewById(R.id.main_settings_language_1).performClick();
		assertEquals("Deutsch", prefs().getString("currentLanguage", null));
		// Choosing a theme recreates the activity. The controller now holds a new MainActivity
		// built with WhiteTheme.
		main.findViewById(R.id.main_settings_theme_2).performClick();
		advance(0);
		assertEquals("WhiteTheme", prefs().getString("currentTheme", null));
		assertTrue(controller.get() != main);
		assertEquals(R.style.WhiteTheme, controller.get().getThemeResId());

		// A game started after the language change takes its question and category name from
		// questions_de and categories_de, and counts its use there.
		GameActivity game = startGame(controller, new Game()).get();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(game.getApplicationInfo().dataDir + "/databases/quizoid.db", null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor row = db.rawQuery("SELECT c.name, q.question_used FROM questions_de q JOIN categories_de c ON c._id = q.question_category "
				+ "WHERE q._id = ?", new String[] { game.getGameTitle() });
		assertTrue(row.moveToFirst());
		assertEquals(row.getString(0), text(game, R.id.game_play_question_category));
		assertEquals(1, row.getInt(1));
		row.close();
		db.close();
	}
}
