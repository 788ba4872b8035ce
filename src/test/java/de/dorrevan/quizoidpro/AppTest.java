package de.dorrevan.quizoidpro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.d.f_2;

import de.dorrevan.quizoidcore.data.DatabaseHelper;
import de.dorrevan.quizoidcore.data.Game;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
		ActivityController<MainActivity> main = startLicensed();
		Intent intent = new Intent(main.get(), GameActivity.class).putExtra("currentGame", game);
		ActivityController<GameActivity> play = Robolectric.buildActivity(GameActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return play;
	}
}
