/*
 * Starts MainActivity through Robolectric's full lifecycle while a local QuestionServer runs. It
 * waits for the database copy, then checks the visible main menu buttons, the sign-in bar, the
 * theme and that questions_en has rows. Finally it draws the window into a PNG.
 */
package de.dorrevan.quizoidpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import de.dorrevan.quizoidcore.data.QuestionStore;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import questionserver.QuestionServer;

/**
 * The app's start: MainActivity's own onCreate draws the themed main menu with the sign-in bar and
 * copies the question database from the assets. Also the README's start command, which writes
 * the screen to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

	@Test
	public void startsWithMainMenu() throws Exception {
		// The server is stopped in finally, so a failed assertion does not leave port 80 bound for
		// later tests.
		QuestionServer.start(80);
		try {
			showMainMenu();
		} finally {
			QuestionServer.stop();
		}
	}

	private void showMainMenu() throws Exception {
		// setup() runs create, start and resume, so the menu fragment and sign-in bar are in
		// place.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The copy runs off the main thread; reading the store before it finishes would find no
		// questions.
		awaitDatabase(activity);
		for (int id : new int[] { R.id.main_menu_newgame, R.id.main_menu_statistics, R.id.main_menu_settings,
				R.id.main_menu_send_question }) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
		assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_in_bar).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.sign_out_bar).getVisibility());
		// BlackTheme is expected with no theme preference stored.
		assertEquals(R.style.BlackTheme, activity.getThemeResId());
		QuestionStore store = new QuestionStore(activity);
		store.open();
		assertTrue(store.countQuestionsIn("questions_en") > 0);
		store.close();

		// NATIVE graphics mode lets the laid-out decor view draw real pixels into the bitmap.
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so target must exist there.
		// try-with-resources closes the file even if compress fails.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
