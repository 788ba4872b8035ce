package de.dorrevan.quizoidpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.dorrevan.quizoidcore.data.PrefsHelper;
import de.dorrevan.quizoidcore.data.QuestionResult;
import de.dorrevan.quizoidcore.data.QuestionStore;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * QuestionStore's rules on the asset database: level per round and mode, points per level,
 * question limits, categories and the rotation of least-played questions.
 */
public class RulesTest extends AppTest {

	@Test
	public void levelsPointsLimitsAndRotation() throws Exception {
		MainActivity main = startLicensed().get();
		String key = main.getString(R.string.public_key);
		QuestionStore store = new QuestionStore(main);
		store.open();
		// Least-played first: all 17 questions of a level come before any repeats.
		Set<Integer> seen = new HashSet<Integer>();
		for (int i = 0; i < 17; i++) {
			assertTrue(seen.add(store.fetchRandomQuestion(key, 1, 0, 3).getQuestionId()));
		}
		// {mode, round, level, points}
		int[][] rules = { { 0, 1, 1, 100 }, { 0, 2, 2, 200 }, { 0, 4, 3, 500 }, { 0, 8, 4, 1500 }, { 0, 13, 5, 5000 },
				{ 0, 17, 6, 20000 }, { 1, 3, 1, 100 }, { 1, 4, 2, 200 }, { 1, 10, 3, 500 }, { 2, 5, 2, 200 },
				{ 2, 6, 3, 500 }, { 2, 12, 4, 1500 }, { 3, 8, 5, 5000 }, { 3, 9, 6, 20000 } };
		for (int[] rule : rules) {
			QuestionResult question = store.fetchRandomQuestion(key, rule[1], 0, rule[0]);
			assertEquals("mode " + rule[0] + " round " + rule[1], rule[2], question.getLevel());
			assertEquals(rule[3], question.getPoints());
		}
		assertEquals(17 + 16, store.getMaxQuestions(0, null));
		assertEquals(17 + 9, store.getMaxQuestions(1, null));
		assertEquals(17 + 11, store.getMaxQuestions(2, null));
		assertEquals(17 + 8, store.getMaxQuestions(3, null));
		assertEquals(17 + 16, store.getMaxQuestions(0, PrefsHelper.categoryIds));
		assertEquals(2 + 16, store.getMaxQuestions(0, new int[] { 3, 7 }));
		assertEquals(12, store.fetchRandomQuestion(key, 1, 12, 0).getCategoryId());

		store.close();
	}
}
