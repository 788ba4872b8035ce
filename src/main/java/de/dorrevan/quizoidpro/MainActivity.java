package de.dorrevan.quizoidpro;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.SignInButton;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

import de.dorrevan.quizoidcore.QuizActivity;
import de.dorrevan.quizoidcore.QuizFragment;
import de.dorrevan.quizoidcore.data.PrefsHelper;
import de.dorrevan.quizoidcore.data.DatabaseHelper;

import java.io.IOException;
import java.util.Date;

/**
 * Main menu activity. It wires the sign-in and sign-out bars, creates the database, starts a
 * license check and shows the main menu fragment.
 */
public class MainActivity extends QuizActivity {
	
	/**
	 * sign in bar {@link TextView}
	 */
	private TextView signInText;
	
	/**
	 * sign out bar {@link TextView}
	 */
	private TextView signOutText;

	/**
	 * private variable for {@link MainMenuFragment}
	 */
	private MainMenuFragment mainFragment;

	int licenseCheckAttempts;
	private long licenseCheckTimestamp;

	/**
	 * Pending popBackStack();
	 */
	private boolean popPending;
	
	/**
	 * {@link DatabaseHelper}
	 */
	private DatabaseHelper database;

	/**
	 * salt for the license obfuscator, replace with an app-specific value
	 */
	private static final byte[] salt = new byte[] { 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * private {@link LicenseCheckerCallback} instance
	 */
	private LicenseCheckerCallback licenseCallback;

	/**
	 * private {@link LicenseChecker} instance
	 */
	private LicenseChecker licenseChecker;

	/**
	 * clickListener for menu buttons {@link MainMenuClickListener}
	 */
	View.OnClickListener clickListener = new MainMenuClickListener(this);

	/**
	 * google sign in {@link SignInButton}
	 */
	SignInButton signInButton;

	/**
	 * google sign out {@link Button}
	 */
	Button signOutButton;

	/**
	 * onCreate, initializes main activity
	 * 
	 * @param savedInstanceState {@link Bundle}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// default, popPending is false
		setPopPending(false);
		// set size of sign in button
		signInButton = (SignInButton) findViewById(R.id.button_sign_in);
		signInButton.setSize(2);
		// set texts for stop bar
		signInText = (TextView) findViewById(R.id.sing_in_text);
		signOutText = (TextView) findViewById(R.id.sing_out_text);
		// set google play games sign out
		signOutButton = (Button) findViewById(R.id.button_sign_out);
		// set listeners for button
		signInButton.setOnClickListener(clickListener);
		signOutButton.setOnClickListener(clickListener);
		// set typeface
		PrefsHelper.setTypeface(font, signInText, signOutText, signOutButton);
		// initialize database handling {@link DatabaseHelper}
		database = DatabaseHelper.getInstance(this);
		try {
			// create database, if not existing
			database.openAndCheckVersion(this);
		} catch (IOException e) {
			// An IOException ends onCreate with an Error; nothing below runs.
			throw new Error("Unable to create database");
		}
		// Runs before the saved-state return below, so a check starts on every creation, including
		// recreation.
		checkLicense();
		// add main fragment
		if (findViewById(R.id.fragment_place) != null) {
			// After recreation the FragmentManager restores the fragment itself. mainFragment
			// stays null in that case.
			if (savedInstanceState != null) {
				return;
			}
			mainFragment = new MainMenuFragment();
			// after creating the mainMenuFragment, get
			// a fragment manager
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.add(R.id.fragment_place, mainFragment);
			fragmentTransaction.commit();
		}
	}

	/**
	 * onDestroy, release variables
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// licenseChecker exists only when checkLicense ran a check.
		if (licenseChecker != null)
			licenseChecker.onDestroy();
		if (licenseCallback != null)
			licenseCallback = null;
	}

	/**
	 * onSaveInstanceState <br/>
	 * <br/>
	 * this function saves the fragment data to the bundle
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// pop back stack before saving instance
		if (isPopPending()) {
			// The flag is cleared first so the pop runs once. The pop happens before super saves
			// state, because FragmentManager rejects transactions after that point, and so the
			// saved state no longer holds the popped fragment.
			setPopPending(false);
			getFragmentManager().popBackStack();
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * onItemSelected, defines behaviour of main menu after selecting an item
	 */
	@Override
	public void onItemSelected(View v) {
		// The menu view's id doubles as the fragment index matched in showMenuFragment.
		int index = v.getId();
		// open fragment with related menu id
		showMenuFragment(index);
	}
	
	/**
	 * showSignInBar
	 */
	final void showSignInBar() {
		findViewById(R.id.sign_in_bar).setVisibility(View.VISIBLE);
		findViewById(R.id.sign_out_bar).setVisibility(View.GONE);
	}

	/**
	 * showSignOutBar
	 */
	private void showSignOutBar() {
		findViewById(R.id.sign_in_bar).setVisibility(View.GONE);
		findViewById(R.id.sign_out_bar).setVisibility(View.VISIBLE);
	}

	/**
	 * hideMenuButtons, hides the sign in and sign out bars while a game starts; onStart shows the
	 * right one again
	 */
	final void hideMenuButtons() {
		findViewById(R.id.sign_in_bar).setVisibility(View.GONE);
		findViewById(R.id.sign_out_bar).setVisibility(View.GONE);
	}

	/**
	 * hideKeyboard, hides the soft keyboard
	 */
	final void hideKeyboard() {
		View focus = getCurrentFocus();
		if (focus != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/**
	 * checkLicense, check for valid local license
	 */
	private void checkLicense() {
		// Both default to 0, so the check runs on first start. It is skipped only when a "version"
		// string is stored and the attempts value is -1 or below.
		licenseCheckAttempts = prefs.getInt("licenseCheckAttempts", 0);
		licenseCheckTimestamp = prefs.getLong("licenseCheckTimestamp", 0);
		if (prefs.getString("version", null) == null || licenseCheckAttempts > -1) {
			// define variables
			Date date0 = new Date(licenseCheckTimestamp);
			Date date1 = new Date();
			double diffHours;
			// get difference in milliseconds
			diffHours = date1.getTime() - date0.getTime();
			// convert to seconds
			diffHours = diffHours / 1000.0;
			// convert to minutes
			diffHours = diffHours / 60.0;
			// convert to hours
			diffHours = diffHours / 60.0;
			SharedPreferences.Editor edit = prefs.edit();
			// The timestamp of this attempt is committed before the check starts.
			edit.putLong("licenseCheckTimestamp", date1.getTime());
			// commit changes
			edit.commit();
			// performCheck
			if (licenseCallback != null) {
				licenseCallback = null;
			}
			licenseCallback = new LicenseResultCallback(this);
			if (licenseChecker != null) {
				licenseChecker = null;
			}
			licenseChecker = new LicenseChecker(getApplicationContext(),
					new ServerManagedPolicy(getApplicationContext(),
							new AESObfuscator(salt, getPackageName(), prefs.getString(
									"installationId", ""))),
					rotateAlphanumeric(MainActivity.this
							.getString(R.string.public_key2)));
			licenseChecker.checkAccess(licenseCallback);
		}
	}

	/**
	 * setPopPending, define whether a fragment is expected to be popped (e.g. 
	 * when using Google Play Games)
	 * @param popPending true, if fragment is expected to be popped
	 */
	public void setPopPending(boolean popPending) {
		this.popPending = popPending;
	}

	/**
	 * showMenuFragment, show related menu fragment
	 * @param fragmentIndex int
	 */
	public void showMenuFragment(int fragmentIndex) {
		// With an empty back stack the chosen fragment replaces the main one and goes on the back
		// stack. Otherwise any selection just pops it. Unknown ids give a new MainMenuFragment.
		QuizFragment menuFragment = new QuizFragment();
		QuizFragment currentFragment;
		if (getFragmentManager().getBackStackEntryCount() == 0) {
			switch (fragmentIndex) {
			case R.id.main_menu_statistics:
				menuFragment = new StatsFragment();
				break;
			case R.id.main_menu_newgame:
				menuFragment = new NewGameFragment();
				break;
			case R.id.main_menu_settings:
				menuFragment = new SettingsFragment();
				break;
			case R.id.main_menu_send_question:
				menuFragment = new QuestionFragment();
				break;
			default:
				menuFragment = new MainMenuFragment();
				break;
			}
			// apply effects
			currentFragment = mainFragment;
			// The outgoing fragment is always mainFragment, whatever is currently shown.
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			com.dd.ftel.a_2 anim = new com.dd.ftel.a_2(getApplicationContext(), fragmentTransaction,
					currentFragment, menuFragment, R.id.fragment_place, true);
			// Only with animationPref on, default true.
			if (prefs.getBoolean("animationPref", true)) {
				anim.a(7);
			}
			anim.a();
			anim.c();
		} else {
			getFragmentManager().popBackStack();
		}
	}

	/**
	 * e, not signed in: shows the sign in bar
	 */
	@Override
	public void e() {
		showSignInBar();
	}

	/**
	 * f, signed in: shows the sign out bar
	 */
	@Override
	public void f() {
		showSignOutBar();
	}

	/**
	 * isPopPending, is a fragment expected to be popped soon
	 * @return true, if expected to pop
	 */
	public boolean isPopPending() {
		return popPending;
	}

	/**
	 * rotateAlphanumeric, swaps letter case and mirrors digits
	 * @param source String
	 * @return String converted text
	 */
	private String rotateAlphanumeric(String source) {
		// Swaps the case of A-Z and a-z and maps digit d to 9 - d. All other bytes stay unchanged,
		// including those of non-ASCII characters, which are negative as Java bytes. Example:
		// "Ab3+" becomes "aB6+". Applying it twice returns the input.
		int x;
		byte[] t = source.getBytes();
		for (x = 0; x < t.length; x++) {
			// check for capital letters
			if (t[x] >= 65 && t[x] <= 90) {
				t[x] = (byte) ('a' + (t[x] - 'A'));
				// check for lower case letters
			} else if (t[x] >= 97 && t[x] <= 122) {
				t[x] = (byte) ('A' + (t[x] - 'a'));
				// check for numbers
			} else if (t[x] >= 48 && t[x] <= 57) {
				t[x] = (byte) ('9' - (t[x] - '0'));
			}
		}
		return new String(t);
	}

}
