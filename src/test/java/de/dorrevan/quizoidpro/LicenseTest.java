/*
 * Starts MainActivity and checks what its licence check writes to shared preferences and which
 * dialog it shows. A refused check raises licenseCheckAttempts on every start and shows a dialog
 * that cannot be cancelled; its positive button finishes the activity. Calling
 * LicenseResultCallback.allow directly stores -1 as the attempt count along with the app version,
 * and later starts show no dialog.
 */
package de.dorrevan.quizoidpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * MainActivity's licence check: refused by the stand-in, allowed only by the test's own call.
 */
public class LicenseTest extends AppTest {

	@Test
	public void refusedCheckCountsAndItsDialogClosesTheApp() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		awaitDatabase(main);
		assertEquals(1, prefs().getInt("licenseCheckAttempts", 0));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(main.getString(R.string.gamehelper_license_failed), shadowOf(dialog).getMessage().toString());
		// The dialog cannot be cancelled, so its button is the only way past it, and that button
		// finishes the activity.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		advance(0);
		assertTrue(main.isFinishing());

		// A second start counts again, so refused checks add up across starts.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(2, prefs().getInt("licenseCheckAttempts", 0));
	}

	@Test
	public void allowedCheckIsStoredAndNotRunAgain() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		awaitDatabase(main);
		new LicenseResultCallback(main).allow(0);
		// -1 marks an allowed licence; the second start below neither shows a dialog nor changes
		// the counter.
		assertEquals(-1, prefs().getInt("licenseCheckAttempts", 0));
		assertEquals(main.getString(R.string.app_version), prefs().getString("version", null));

		// Resetting the dialog record lets the next lines prove that the new start showed no
		// dialog at all.
		ShadowDialog.reset();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(-1, prefs().getInt("licenseCheckAttempts", 0));
	}
}
