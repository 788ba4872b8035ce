/*
 * Sends questions and reports from the app's forms to QuestionServer. The server is started on
 * port 80 before each test and stopped after it, with its recorded questions, reports and the
 * toast record cleared. A send's outcome arrives later, so awaitToast polls until the expected
 * toast appears before the server's lists and preferences are checked. Stopping the server
 * mid-test drives the failure path: the failed toast, kept form text and unchanged counters. The
 * server is then restarted so that @After can stop it.
 */
package de.dorrevan.quizoidpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.android.gms.d.f_2;

import de.dorrevan.quizoidcore.data.Game;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import questionserver.QuestionServer;

/**
 * Sending a new question and reporting a question to the question server's stand-in.
 */
public class SendTest extends AppTest {

	@Before
	public void startServer() throws Exception {
		QuestionServer.start(80);
		QuestionServer.questions.clear();
		QuestionServer.reports.clear();
		ShadowToast.reset();
	}

	@After
	public void stopServer() {
		QuestionServer.stop();
	}

	/**
	 * Signs in, opens the send-question screen and fills the form: category position 4, the given
	 * question and first answer, and a fixed second answer. It then sends the form and leaves
	 * checking the outcome to the caller.
	 */
	static MainActivity fillQuestion(String question, String answer1) throws Exception {
		MainActivity main = startLicensed().get();
		main.findViewById(R.id.button_sign_in).performClick();
		MenuTest.open(main, R.id.main_menu_send_question);
		((Spinner) main.findViewById(R.id.main_question_category)).setSelection(4);
		((EditText) main.findViewById(R.id.main_question_text)).setText(question);
		((EditText) main.findViewById(R.id.main_question_answer1)).setText(answer1);
		((EditText) main.findViewById(R.id.main_question_answer2)).setText("Venus");
		main.findViewById(R.id.main_question_send).performClick();
		return main;
	}

	static void awaitToast(int text) throws Exception {
		String expected = RuntimeEnvironment.getApplication().getString(text);
		// The expected text is resolved once, then compared on every poll until the asynchronous
		// result shows its toast.
		await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void sentQuestionIsKeptCountedAndClearsTheForm() throws Exception {
		MainActivity main = fillQuestion("Which planet is the largest?", "Jupiter");
		awaitToast(R.string.main_question_submitted);
		assertEquals(1, QuestionServer.questions.size());
		Map<String, String> sent = QuestionServer.questions.get(0);
		assertEquals("Which planet is the largest?", sent.get("question_text"));
		assertEquals("Jupiter", sent.get("question_answer1"));
		assertEquals("Venus", sent.get("question_answer2"));
		// Spinner position 4 is sent as Celebrities, and the language as English.
		assertEquals("Celebrities", sent.get("question_category"));
		assertEquals("English", sent.get("question_language"));
		// user_id is the installation id kept in preferences.
		assertEquals(prefs().getString("installationId", null), sent.get("user_id"));
		assertEquals(1, prefs().getInt("questionsSent", 0));
		// A successful send clears the question text and counts one sent question.
		assertEquals("", ((EditText) main.findViewById(R.id.main_question_text)).getText().toString());
		assertTrue(f_2.g.unlocked.contains(main.getString(R.string.achievement_trainee)));
		assertEquals(Integer.valueOf(1), f_2.g.steps.get(main.getString(R.string.achievement_editor)));
	}

	@Test
	public void tooShortQuestionPostsNothing() throws Exception {
		// Both texts are refused at once: the too-short toast is read without waiting, and after
		// 100 ms the server still holds nothing.
		fillQuestion("Largest?", "");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.main_question_tooshort), ShadowToast.getTextOfLatestToast());
		fillQuestion("Largest", "Jupiter");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.main_question_tooshort), ShadowToast.getTextOfLatestToast());
		advance(100);
		assertEquals(0, QuestionServer.questions.size());
	}

	@Test
	public void refusedOrUnansweredQuestionCountsNothing() throws Exception {
		// A first answer of one space is not accepted. The failed toast appears, nothing is stored
		// or counted, and the form keeps its text.
		MainActivity refused = fillQuestion("Which planet is the largest?", " ");
		awaitToast(R.string.main_question_failed);
		assertEquals(0, QuestionServer.questions.size());
		assertEquals(0, prefs().getInt("questionsSent", 0));
		assertEquals("Which planet is the largest?", ((EditText) refused.findViewById(R.id.main_question_text)).getText().toString());

		ShadowToast.reset();
		fillQuestion("Which planet is the largest?", "Jupiter");
		awaitToast(R.string.main_question_submitted);
		assertEquals(1, prefs().getInt("questionsSent", 0));
		ShadowToast.reset();
		// With the server stopped the send fails and the counter stays at 1. The finally block
		// restarts the server even if the wait fails, so @After still has a running server to
		// stop.
		QuestionServer.stop();
		try {
			fillQuestion("Which planet is the largest?", "Jupiter");
			awaitToast(R.string.main_question_failed);
		} finally {
			QuestionServer.start(80);
		}
		assertEquals(1, prefs().getInt("questionsSent", 0));
	}

	@Test
	public void reportFromQuitAndGameOverScreensReachesTheServer() throws Exception {
		GameActivity game = startGame(new Game()).get();
		// Back during a game opens the quit screen, which holds the report form.
		game.onBackPressed();
		advance(0);
		RadioButton spelling = (RadioButton) game.findViewById(R.id.game_quit_report_reason_spelling);
		spelling.performClick();
		((EditText) game.findViewById(R.id.game_quit_report_comment)).setText("Typo in the question");
		game.findViewById(R.id.game_quit_report_send).performClick();
		awaitToast(R.string.game_quit_report_submitted);
		Map<String, String> report = QuestionServer.reports.get(0);
		// A report carries the question id and text, taken from the activity's title and subtitle,
		// together with the reason, comment and app version.
		assertEquals(game.getGameTitle(), report.get("question_id"));
		assertEquals(game.getGameSubtitle(), report.get("question_text"));
		assertEquals(spelling.getText().toString(), report.get("report_reason"));
		assertEquals("Typo in the question", report.get("report_comment"));
		assertEquals(game.getString(R.string.app_version), report.get("app_version"));
		// A sent report clears the comment field.
		assertEquals("", ((EditText) game.findViewById(R.id.game_quit_report_comment)).getText().toString());

		game.findViewById(R.id.game_quit_continue).performClick();
		advance(0);
		// Continuing and answering wrong ends the mode 0 game. Its game-over screen opens the same
		// report form.
		answer(game, -2).performClick();
		advance(2000);
		game.findViewById(R.id.game_over_report_question).performClick();
		advance(0);
		assertEquals(GameReportFragment.class, shown(game).getClass());
		ShadowToast.reset();
		// With the server stopped the send fails and the comment is kept, so the same report can
		// be sent again once the server is back.
		QuestionServer.stop();
		((EditText) game.findViewById(R.id.game_quit_report_comment)).setText("Wrong year");
		game.findViewById(R.id.game_quit_report_send).performClick();
		awaitToast(R.string.game_quit_report_failed);
		assertEquals("Wrong year", ((EditText) game.findViewById(R.id.game_quit_report_comment)).getText().toString());
		QuestionServer.start(80);
		game.findViewById(R.id.game_quit_report_send).performClick();
		awaitToast(R.string.game_quit_report_submitted);
		assertEquals(2, QuestionServer.reports.size());
		// No reason was clicked on this form, and the report arrives with the content reason.
		assertEquals(game.getString(R.string.game_quit_report_reason_content), QuestionServer.reports.get(1).get("report_reason"));
		assertEquals(game.getGameTitle(), QuestionServer.reports.get(1).get("question_id"));
		assertEquals(game.getGameSubtitle(), QuestionServer.reports.get(1).get("question_text"));
		// Back from the report form returns to GameOverFragment, and the ended game counts once in
		// playedGamesGamemode_00.
		game.onBackPressed();
		advance(0);
		assertEquals(GameOverFragment.class, shown(game).getClass());
		assertEquals(1, prefs().getInt("playedGamesGamemode_00", 0));
	}
}
