package de.dorrevan.quizoidpro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.android.gms.d.f_2;

import de.dorrevan.quizoidcore.data.DatabaseHelper;
import de.dorrevan.quizoidcore.data.Game;
import de.dorrevan.quizoidcore.data.SoundPlayer;
import de.dorrevan.quizoidcore.elements.QuizoidButton;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared start of the app's tests: every test begins behind the licence check, as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void resetProcessState() throws Exception {
		// Robolectric keeps one process for all tests; each test gets a fresh data folder.
		setStatic(DatabaseHelper.class, "instance", null);
		GameActivity.currentGame = null;
		f_2.g.unlocked.clear();
		f_2.g.steps.clear();
		f_2.j.scores.clear();
	}

	/** Lets the app's own delayed messages (the game handler's 1 and 2 second steps) run. */
	static void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static Fragment shown(Activity activity) {
		return activity.getFragmentManager().findFragmentById(R.id.fragment_place);
	}

	/** The four answer buttons' ids, in the game's order. */
	static final int[] ANSWERS = { R.id.game_play_question_answer1, R.id.game_play_question_answer2,
			R.id.game_play_question_answer3, R.id.game_play_question_answer4 };

	/** The first answer button with the tag: -3 the right answer, -2 a wrong one. */
	static QuizoidButton answer(Activity activity, int tag) {
		for (int id : ANSWERS) {
			QuizoidButton button = (QuizoidButton) activity.findViewById(id);
			if (button.getTag().equals(tag)) {
				return button;
			}
		}
		throw new AssertionError("no answer tagged " + tag);
	}

	static boolean soundPlayed(int rawId) throws Exception {
		Field pool = SoundPlayer.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(SoundPlayer.getInstance())).wasResourcePlayed(rawId);
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Runs the main looper until the condition holds, for work done on other threads. */
	static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits until MainActivity's database copy from the assets has finished. */
	static void awaitDatabase(MainActivity activity) throws Exception {
		final DatabaseHelper helper = DatabaseHelper.getInstance(activity);
		final Field dialog = DatabaseHelper.class.getDeclaredField("progressDialog");
		final Field progress = DatabaseHelper.class.getDeclaredField("progress");
		dialog.setAccessible(true);
		progress.setAccessible(true);
		await(() -> dialog.get(helper) == null || progress.getInt(helper) >= 100);
	}

	/**
	 * Starts MainActivity, whose licence check the stand-in refuses; then answers allow as the
	 * licensing library would, and starts the licensed app again with its database ready.
	 */
	static ActivityController<MainActivity> startLicensed() throws Exception {
		ActivityController<MainActivity> refused = Robolectric.buildActivity(MainActivity.class).setup();
		awaitDatabase(refused.get());
		new LicenseResultCallback(refused.get()).allow(0);
		refused.pause().stop().destroy();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** Starts a licensed app, then GameActivity with the game in its intent, as the start button does. */
	static ActivityController<GameActivity> startGame(Game game) throws Exception {
		return startGame(startLicensed(), game);
	}

	static ActivityController<GameActivity> startGame(ActivityController<MainActivity> main, Game game) throws Exception {
		Intent intent = new Intent(main.get(), GameActivity.class).putExtra("currentGame", game);
		ActivityController<GameActivity> play = Robolectric.buildActivity(GameActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return play;
	}
}
