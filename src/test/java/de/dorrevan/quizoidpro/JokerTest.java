/*
 * Plays single questions in GameActivity and uses the jokers. It checks which answer buttons each
 * joker disables or marks, and that the joker stays disabled once spent. Answer buttons are
 * QuizoidButtons whose tag -3 marks the right answer and -2 a wrong one. Their jokered, correct
 * and incorrect flags are read back after clicks, and time is advanced after answering so the
 * delayed move runs.
 */
package de.dorrevan.quizoidpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.StateSet;
import android.view.View;

import de.dorrevan.quizoidcore.data.Game;
import de.dorrevan.quizoidcore.data.PrefsHelper;
import de.dorrevan.quizoidcore.elements.QuizoidButton;

import org.junit.Test;

/**
 * The four jokers, each used once per game.
 */
public class JokerTest extends AppTest {

	@Test
	public void fiftyFiftyAndTwoTriesStayUsedForTheGame() throws Exception {
		GameActivity game = startGame(new Game()).get();
		// Fifty-fifty must disable exactly two answers, and only wrong ones, since every disabled
		// button's tag is checked to be -2.
		game.findViewById(R.id.game_play_fifty_fifty).performClick();
		int disabled = 0;
		for (int id : ANSWERS) {
			QuizoidButton button = (QuizoidButton) game.findViewById(id);
			if (!button.isEnabled()) {
				disabled++;
				assertEquals(-2, button.getTag());
			}
		}
		assertEquals(2, disabled);

		// Two tries marks each still-enabled answer as jokered. A remaining wrong answer is picked
		// to spend the first try on.
		game.findViewById(R.id.game_play_two_tries).performClick();
		QuizoidButton wrong = null;
		for (int id : ANSWERS) {
			QuizoidButton button = (QuizoidButton) game.findViewById(id);
			assertEquals(button.isEnabled(), button.isJokered());
			if (button.isEnabled() && button.getTag().equals(-2)) {
				wrong = button;
			}
		}
		// The wrong pick is marked incorrect, yet the game is not over, because the second try is
		// still open.
		wrong.performClick();
		assertTrue(wrong.isIncorrect());
		// Every flag at once still fits the button's drawable state.
		QuizoidButton flags = new QuizoidButton(game);
		// A separate button with all four flags set checks that its drawable state holds the four
		// custom state attributes together.
		flags.setDefault(true);
		flags.setJokered(true);
		flags.setCorrect(true);
		flags.setIncorrect(true);
		flags.refreshDrawableState();
		assertTrue(StateSet.stateSetMatches(new int[] { R.attr.state_default, R.attr.state_jokered, R.attr.state_correct,
				R.attr.state_incorrect }, flags.getDrawableState()));
		assertFalse(GameActivity.currentGame.isOver());
		// The right answer on the second try still scores the full 100 points and moves the game
		// to question 2.
		answer(game, -3).performClick();
		advance(1000);

		assertEquals(2, GameActivity.currentGame.getQuestionNumber());
		assertEquals("100 points", text(game, R.id.game_play_game_score));
		assertFalse(game.findViewById(R.id.game_play_fifty_fifty).isEnabled());
		assertFalse(game.findViewById(R.id.game_play_two_tries).isEnabled());
		// Change question has not been used, so of the three jokers checked it alone stays
		// enabled.
		assertTrue(game.findViewById(R.id.game_play_change_question).isEnabled());
		// The next question's buttons carry none of the previous question's states.
		for (int id : ANSWERS) {
			QuizoidButton button = (QuizoidButton) game.findViewById(id);
			assertTrue(button.isEnabled());
			assertFalse(button.isJokered() || button.isCorrect() || button.isIncorrect());
		}
	}

	@Test
	public void changeQuestionShowsAnswerThenNewQuestionAtSameNumber() throws Exception {
		// Mode 3 at difficulty 3 starts at level 5, and the exchanged question keeps that level.
		GameActivity game = startGame(new Game(3, 3, PrefsHelper.categoryIds)).get();
		String first = game.getGameTitle();
		game.findViewById(R.id.game_play_fifty_fifty).performClick();
		// Changing the question first reveals the right answer. After a second delay
		// GameXchangeFragment shows a question with a different id.
		game.findViewById(R.id.game_play_change_question).performClick();
		advance(1000);
		assertTrue(answer(game, -3).isCorrect());
		advance(1000);
		assertEquals(GameXchangeFragment.class, shown(game).getClass());
		assertNotEquals(first, game.getGameTitle());
		assertEquals("Level 5", text(game, R.id.game_play_question_level));
		assertFalse(game.findViewById(R.id.game_play_change_question).isEnabled());
		// Back is ignored here, so the exchange screen stays shown.
		game.onBackPressed();
		assertEquals(GameXchangeFragment.class, shown(game).getClass());
		// Fifty-fifty was spent on the first question: the exchanged one is answered in full.
		for (int id : ANSWERS) {
			assertTrue(game.findViewById(id).isEnabled());
		}
		// The button is clicked once and then looked up again to read its state. One correct
		// answer and a positive score show that the exchanged question counts normally.
		answer(game, -3).performClick();
		assertTrue(answer(game, -3).isCorrect());
		assertEquals(1, GameActivity.currentGame.getCorrectAnswers());
		assertTrue(GameActivity.currentGame.getScore() > 0);
	}

	@Test
	public void hintOfProModeShowsTheQuestionsHint() throws Exception {
		GameActivity game = startGame(new Game(3, 3, PrefsHelper.categoryIds)).get();
		View hint = game.findViewById(R.id.game_play_hint);
		assertEquals(View.VISIBLE, hint.getVisibility());
		String expected = ((GamePlayFragment) shown(game)).question.getHint();
		assertFalse(expected.isEmpty());
		hint.performClick();
		// advance(0) runs the queued fragment change before the shown fragment is read.
		advance(0);
		assertEquals(HintFragment.class, shown(game).getClass());
		assertEquals(expected, text(game, R.id.game_hint_text));
		game.findViewById(R.id.game_hint_back).performClick();
		advance(0);
		assertEquals(GamePlayFragment.class, shown(game).getClass());
		// After returning, the hint is spent and disabled, while the question level stays
		// unchanged.
		assertFalse(game.findViewById(R.id.game_play_hint).isEnabled());
		assertEquals("Level 5", text(game, R.id.game_play_question_level));
	}
}
