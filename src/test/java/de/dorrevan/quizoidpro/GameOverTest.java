/*
 * End-to-end tests on Robolectric that run the game through its handler's delayed steps. They
 * cover game over and retry, the last question of twenty questions, quitting, upgrading and
 * recopying the database, and the signed-in achievement and leaderboard updates. Each test starts
 * from AppTest's reset state, and the timing relies on the 1 and 2 second handler steps.
 */
package de.dorrevan.quizoidpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.google.android.gms.d.f_2;

import de.dorrevan.quizoidcore.data.DatabaseHelper;
import de.dorrevan.quizoidcore.data.Game;
import de.dorrevan.quizoidcore.data.PrefsHelper;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The end of a game, leaving it, the stored scores, and the signed-in services.
 */
public class GameOverTest extends AppTest {

	@Test
	public void gameOverStoresScoreAndRetryStartsAgain() throws Exception {
		// new Game() is classic mode, difficulty 0, scored under the "_00" keys.
		GameActivity game = startGame(new Game()).get();
		// Tag -3 marks the right answer; after one second the handler moves to the next question.
		answer(game, -3).performClick();
		advance(1000);
		// Read from question 2 before answering wrongly, since the game-over text must name this
		// right answer.
		String right = ((GamePlayFragment) shown(game)).question.getAnswer1();
		// A wrong answer takes the two-second step to the game-over screen.
		answer(game, -2).performClick();
		advance(2000);

		assertEquals(GameOverFragment.class, shown(game).getClass());
		String summary = text(game, R.id.game_over_text);
		// One right answer at question 1 is worth 100 points here.
		assertTrue(summary, summary.contains(right) && summary.contains("100 points"));
		assertEquals(1, prefs().getInt("playedGamesGamemode_00", 0));
		assertEquals(100, prefs().getInt("highscoreGamemode_00", 0));
		// Game messages that come late find the game-over screen and no listener: they do nothing.
		GameHandler late = new GameHandler();
		late.setActivity(game);
		for (int arg : new int[] { 1, 2 }) {
			Message msg = Message.obtain();
			msg.arg1 = arg;
			late.processMessage(msg);
		}
		assertEquals(GameOverFragment.class, shown(game).getClass());

		game.findViewById(R.id.game_over_retry).performClick();
		// advance(0) runs the fragment change posted by the retry click.
		advance(0);
		assertEquals(GamePlayFragment.class, shown(game).getClass());
		assertEquals(1, GameActivity.currentGame.getQuestionNumber());
		assertEquals("0 points", text(game, R.id.game_play_game_score));
		// Retry calls restart, so the fifty-fifty joker is usable again.
		assertTrue(game.findViewById(R.id.game_play_fifty_fifty).isEnabled());
	}

	@Test
	public void lastTwentyQuestionsAnswerKeepsRunningAverageAndBackLeaves() throws Exception {
		// Prior state: two games played with a stored average of 10.
		prefs().edit().putInt("playedGamesGamemode_10", 2).putInt("highscoreGamemode_10", 10).commit();
		Game last = new Game(1, 0, PrefsHelper.categoryIds);
		// Setting question 20 on a fresh game also sets base score to the score, 0.
		last.setQuestionNumber(20);
		GameActivity game = startGame(last).get();
		answer(game, -3).performClick();
		advance(1000);

		assertEquals(GameOverFragment.class, shown(game).getClass());
		assertTrue(text(game, R.id.game_over_text).startsWith(game.getString(R.string.game_over_text_lastquestion)));
		assertEquals(3, prefs().getInt("playedGamesGamemode_10", 0));
		// The stored value is a running average: (2 * 10 + 20000) / 3 = 20020 / 3, which is 6673
		// after integer division. So the last right answer scored 20000.
		assertEquals((2 * 10 + 20000) / 3, prefs().getInt("highscoreGamemode_10", 0));

		// Back from game over starts MainActivity and finishes GameActivity.
		game.findViewById(R.id.game_over_back).performClick();
		Intent up = shadowOf(game).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void backDuringPlayAsksToQuit() throws Exception {
		GameActivity game = startGame(new Game()).get();
		// Saved so that continue can be shown to return to the same question, not a new one.
		String question = game.getGameTitle();
		game.onBackPressed();
		advance(0);
		assertEquals(GameQuitFragment.class, shown(game).getClass());
		game.findViewById(R.id.game_quit_continue).performClick();
		advance(0);
		assertEquals(GamePlayFragment.class, shown(game).getClass());
		assertEquals(question, game.getGameTitle());

		game.onBackPressed();
		advance(0);
		// From the quit screen, back leaves the game altogether.
		game.findViewById(R.id.game_quit_back).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void olderDatabaseIsReplacedAndItsBestScoresMove() throws Exception {
		// The same path the helper uses, so the old file is found as the existing database.
		File file = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/databases/quizoid.db");
		file.getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
		old.execSQL("CREATE TABLE highscores (score INTEGER)");
		old.execSQL("CREATE TABLE highscores_pro (score INTEGER)");
		old.execSQL("INSERT INTO highscores VALUES (700), (1200), (300)");
		old.execSQL("INSERT INTO highscores_pro VALUES (5000)");
		// Version 35 is older than the asset database's 36, so the next start upgrades.
		old.setVersion(35);
		old.close();

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		awaitDatabase(main);
		// Only the best of the three old scores, 1200, is kept for classic. The single pro score
		// moves to the pro option 3 key.
		assertEquals(1200, prefs().getInt("highscoreGamemode_00", 0));
		assertEquals(5000, prefs().getInt("highscoreGamemode_33", 0));
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(36, db.getVersion());
		// The old score table is gone after the copy replaced the file.
		assertTrue(db.rawQuery("SELECT 1 FROM sqlite_master WHERE name = 'highscores'", null).getCount() == 0);
		assertTrue(db.rawQuery("SELECT 1 FROM questions_en", null).getCount() > 0);
		db.close();
	}

	@Test
	public void failedCopyIsNotKeptAndTheNextStartCopiesAgain() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/databases/quizoid.db");
		// As the updater does: the helper makes the empty file at the current version, then copies.
		DatabaseHelper helper = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
		// The empty file is created at the current version first. If it were kept, the next start
		// would take it as up to date and skip the copy.
		helper.getReadableDatabase().close();
		Method copy = DatabaseHelper.class.getDeclaredMethod("copyFromAssets", Context.class);
		copy.setAccessible(true);
		// An AssetManager made by reflection has no assets, so the copy fails.
		copy.invoke(helper, new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return ReflectionHelpers.callConstructor(AssetManager.class);
			}
		});
		// The failed copy must delete the file rather than leave an empty database behind.
		assertFalse(file.exists());

		// A fresh start finds no file and copies again, so version and questions are back.
		awaitDatabase(Robolectric.buildActivity(MainActivity.class).setup().get());
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(36, db.getVersion());
		assertTrue(db.rawQuery("SELECT 1 FROM questions_en", null).getCount() > 0);
		db.close();
	}

	@Test
	public void signedInGameReachesAchievementsAndLeaderboard() throws Exception {
		ActivityController<MainActivity> main = startLicensed();
		// Signing in before the game makes the game-over code update achievements and the
		// leaderboard.
		main.get().findViewById(R.id.button_sign_in).performClick();
		GameActivity game = startGame(main, new Game()).get();
		// Read before answering, because the category of the first question decides which
		// achievement is counted.
		int category = ((GamePlayFragment) shown(game)).question.getCategoryId();
		answer(game, -3).performClick();
		advance(1000);
		answer(game, -2).performClick();
		advance(2000);

		// Indexed by category id, so index 0 has no achievement and ids 1 to 17 each have one.
		String[] categoryAchievements = { null, "achievement_greenie", "achievement_globetrotter", "achievement_bohemian",
				"achievement_academy_award_nominee", "achievement_paparazzo", "achievement_gourmet_chef",
				"achievement_walking_library", "achievement_longdistance_runner", "achievement_quiz_nobel_prize_winner",
				"achievement_storyteller", "achievement_surgery_assistant", "achievement_babel_fish",
				"achievement_lab_assistant", "achievement_diplomat", "achievement_stargazer",
				"achievement_theological_student", "achievement_teachers_pet" };
		int achievement = game.getResources().getIdentifier(categoryAchievements[category], "string", game.getPackageName());
		// Exactly one step is recorded under the category's achievement name, and one under
		// "hooked".
		assertEquals(Integer.valueOf(1), f_2.g.steps.get(game.getString(achievement)));
		assertEquals(Integer.valueOf(1), f_2.g.steps.get(game.getString(R.string.achievement_hooked)));
		// The classic leaderboard gets the final 100 points as a Long.
		assertEquals(Long.valueOf(100), f_2.j.scores.get(game.getString(R.string.leaderboard_classic)));
	}
}
