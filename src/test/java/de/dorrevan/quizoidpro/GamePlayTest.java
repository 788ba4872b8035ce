/*
 * Drives GameActivity through single games and checks what it shows against the question database
 * in the app's data directory, shared preferences and GameActivity.currentGame. Each test starts a
 * game, clicks answer or joker buttons, and advances the clock so the delayed move to the next
 * question or screen runs before asserting. The answer buttons come from ANSWERS, and their tags
 * tell the right answer (-3) from wrong ones (-2). The last test saves the activity, passes the
 * state through a Parcel and rebuilds the activity with currentGame cleared, so the game can only
 * come back from the saved Bundle.
 */
package de.dorrevan.quizoidpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.Button;

import de.dorrevan.quizoidcore.RawResources;
import de.dorrevan.quizoidcore.data.AesCipher;
import de.dorrevan.quizoidcore.data.Game;
import de.dorrevan.quizoidcore.data.PrefsHelper;
import de.dorrevan.quizoidcore.elements.QuizoidButton;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A question from the asset database, answering it, and a game surviving recreation.
 */
public class GamePlayTest extends AppTest {

	@Test
	public void showsDecryptedQuestionFromDatabaseAndCountsItsUse() throws Exception {
		// A Game built with no arguments plays in mode 0, whose first question is level 1 with the
		// score at zero.
		GameActivity game = startGame(new Game()).get();
		assertEquals("0 points", text(game, R.id.game_play_game_score));
		assertEquals("Level 1", text(game, R.id.game_play_question_level));
		String shown = text(game, R.id.game_play_question_text);
		// The subtitle carries the question text and the title carries the question's row id,
		// which the query below binds.
		assertEquals(shown, game.getGameSubtitle());

		SQLiteDatabase db = SQLiteDatabase.openDatabase(game.getApplicationInfo().dataDir + "/databases/quizoid.db", null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor row = db.rawQuery("SELECT question_used, question_level, question_text, c.name FROM questions_en q "
				+ "JOIN categories_en c ON c._id = q.question_category WHERE q._id = ?", new String[] { game.getGameTitle() });
		assertTrue(row.moveToFirst());
		// question_used is 1 after a single showing, so showing a question is enough to count its
		// use.
		assertEquals(1, row.getInt(0));
		assertEquals(1, row.getInt(1));
		// Our key from R.string.public_key, as QuestionStore derives it.
		assertEquals(shown, AesCipher.create("Qc1k7CrGDnoHCUf1").decrypt(row.getString(2)));
		assertEquals(row.getString(3), text(game, R.id.game_play_question_category));
		row.close();
		db.close();

		Set<String> answers = new HashSet<String>();
		int right = 0;
		// Collects the four answer texts and counts the buttons tagged -3. Four distinct texts and
		// exactly one right answer mean that no answer is duplicated or missing.
		for (int id : ANSWERS) {
			QuizoidButton button = (QuizoidButton) game.findViewById(id);
			answers.add(button.getText().toString());
			right += button.getTag().equals(-3) ? 1 : 0;
		}
		assertEquals(4, answers.size());
		assertEquals(1, right);
	}

	@Test
	public void levelLineFollowsTheMode() throws Exception {
		// In mode 1 the level line counts questions out of 20. Mode 2, limited to category id 5,
		// shows the question number in the score line instead of points.
		GameActivity twenty = startGame(new Game(1, 0, PrefsHelper.categoryIds)).get();
		assertEquals("Question 1 of 20", text(twenty, R.id.game_play_question_level));
		GameActivity category = startGame(new Game(2, 0, new int[] { 5 })).get();
		assertEquals("Question 1", text(category, R.id.game_play_game_score));
		assertEquals("Celebrities", text(category, R.id.game_play_question_category));
	}

	@Test
	public void rightAnswerScoresCountsAndMovesOn() throws Exception {
		GameActivity game = startGame(new Game()).get();
		// The category is read before answering because the per-category counters checked below
		// are keyed by it.
		int category = ((GamePlayFragment) shown(game)).question.getCategoryId();
		QuizoidButton right = answer(game, -3);
		right.performClick();
		assertTrue(right.isCorrect());
		assertTrue(soundPlayed(RawResources.sound_answer_correct));
		// A right answer raises both the solved counter and the played counter, for mode 0 and for
		// the question's category.
		assertEquals(1, prefs().getInt("solvedQuestionsGamemode_00", 0));
		assertEquals(1, prefs().getInt("playedQuestionsGamemode_00", 0));
		assertEquals(1, prefs().getInt("solvedQuestionsCategory" + category, 0));
		assertEquals(1, prefs().getInt("playedQuestionsCategory" + category, 0));

		// Advancing 1000 ms runs the delayed move to the next question. The level 1 question then
		// adds 100 points and the level goes to 2.
		advance(1000);
		assertEquals("100 points", text(game, R.id.game_play_game_score));
		assertEquals("Level 2", text(game, R.id.game_play_question_level));
		assertEquals(2, GameActivity.currentGame.getQuestionNumber());
	}

	@Test
	public void wrongAnswerEndsClassicButTwentyQuestionsGoesOn() throws Exception {
		GameActivity classic = startGame(new Game()).get();
		// A wrong answer in mode 0 marks the tapped button incorrect, plays the wrong sound and
		// counts nothing as solved.
		QuizoidButton wrong = answer(classic, -2);
		wrong.performClick();
		assertTrue(wrong.isIncorrect());
		assertTrue(soundPlayed(RawResources.sound_answer_wrong));
		assertEquals(0, prefs().getInt("solvedQuestionsGamemode_00", 0));
		advance(1000);
		// After the delay the right answer is revealed as correct, and a second delay replaces the
		// play screen with GameOverFragment.
		assertTrue(answer(classic, -3).isCorrect());
		advance(1000);
		assertEquals(GameOverFragment.class, shown(classic).getClass());

		// In mode 1 a wrong answer only moves the game on to question 2 of 20.
		GameActivity twenty = startGame(new Game(1, 0, PrefsHelper.categoryIds)).get();
		answer(twenty, -2).performClick();
		advance(2000);
		assertEquals(GamePlayFragment.class, shown(twenty).getClass());
		assertEquals("Question 2 of 20", text(twenty, R.id.game_play_question_level));

		// Starting at question 20 checks the limit: a wrong answer on the last question ends the
		// game.
		Game last = new Game(1, 0, PrefsHelper.categoryIds);
		last.setQuestionNumber(20);
		GameActivity lastQuestion = startGame(last).get();
		answer(lastQuestion, -2).performClick();
		advance(2000);
		assertEquals(GameOverFragment.class, shown(lastQuestion).getClass());
	}

	@Test
	public void questionAndGameSurviveRecreation() throws Exception {
		ActivityController<GameActivity> controller = startGame(new Game());
		GameActivity game = controller.get();
		// Fifty-fifty is used before saving, so both the joker flag and the two disabled answers
		// have to survive recreation.
		game.findViewById(R.id.game_play_fifty_fifty).performClick();
		String id = game.getGameTitle();
		String question = text(game, R.id.game_play_question_text);

		Bundle saved = new Bundle();
		controller.pause().saveInstanceState(saved).stop().destroy();
		// Writing the Bundle to a Parcel and reading it back with Game's class loader forces each
		// saved value to be marshalled, rather than kept by reference.
		Parcel parcel = Parcel.obtain();
		saved.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Bundle restored = parcel.readBundle(Game.class.getClassLoader());
		parcel.recycle();
		// Clearing the static game leaves the restored Bundle as the only source the rebuilt
		// activity can take its game from.
		GameActivity.currentGame = null;

		GameActivity again = Robolectric.buildActivity(GameActivity.class, game.getIntent()).setup(restored).get();
		assertEquals(question, text(again, R.id.game_play_question_text));
		assertEquals(id, again.getGameTitle());
		assertTrue(GameActivity.currentGame.isFiftyFiftyUsed());
		assertFalse(((Button) again.findViewById(R.id.game_play_fifty_fifty)).isEnabled());
		int disabled = 0;
		for (int answer : ANSWERS) {
			disabled += again.findViewById(answer).isEnabled() ? 0 : 1;
		}
		assertEquals(2, disabled);
	}
}
