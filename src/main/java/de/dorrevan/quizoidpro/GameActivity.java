package de.dorrevan.quizoidpro;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.View;

import de.dorrevan.quizoidcore.QuizActivity;
import de.dorrevan.quizoidcore.QuizFragment;
import de.dorrevan.quizoidcore.data.Game;

/**
 * GameActivity is the main activity of Quizoid during app usage. It holds all game related fragments.
 */
public class GameActivity extends QuizActivity {
	
	/**
	 * private game play fragment, main fragment for game activity
	 */
	private GamePlayFragment gameFragment;
	
	/**
	 * game activity title
	 */
	private String gameTitle;
	
	/**
	 * game activity subtitle
	 */
	private String gameSubtitle;
	
	/**
	 * current game, defined from calling activity
	 */
	public static Game currentGame;

	/**
	 * onCreate, check parameters and add fragment
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);
		// check whether this is started from saved instance
		Bundle intentExtras = getIntent().getExtras();
		// The intent's game takes precedence over the static currentGame left by an earlier
		// instance. A new Game is made only when neither exists.
		if (intentExtras != null) {
			currentGame = intentExtras.getParcelable("currentGame");
		}
		if (currentGame == null) {
			currentGame = new Game();
		}
		// check whether we can add a fragment
		if (findViewById(R.id.fragment_place) != null) {
			// After recreation the FragmentManager restores the fragment itself; adding one would
			// put a second on top. gameFragment stays null in that case.
			if (savedInstanceState != null) {
				return;
			}
			// game fragment can be instantiated
			gameFragment = new GamePlayFragment();
			// add bundle arguments to fragment
			gameFragment.setArguments(intentExtras);
			// get a fragment manager after creating the fragment
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			// add fragment to fragment place
			fragmentTransaction.add(R.id.fragment_place, gameFragment);
			// commit transaction
			fragmentTransaction.commit();
		}
	}

	/**
	 * showFragment
	 * @param newType INT, defines fragment to be shown
	 */
	public void showFragment(int newType) {
		// Codes -4 to -7 open overlays kept on the back stack. -3 and -2 show game over only when
		// the game is over. Any other value that is not -1 goes to setQuestionNumber.
		boolean addToBackStack = false;
		QuizFragment currentFragment;
		currentFragment = (QuizFragment) getFragmentManager()
				.findFragmentById(R.id.fragment_place);
		// The play fragment is kept for -1, for question numbers, and for -3 or -2 while the game
		// is not over.
		QuizFragment newFragment = new GamePlayFragment();
		switch (newType) {
		case -7:
			newFragment = new GameReportFragment();
			addToBackStack = true;
			break;
		case -6:
			newFragment = new GameQuitFragment();
			addToBackStack = true;
			break;
		case -5:
			newFragment = new HintFragment();
			addToBackStack = true;
			break;
		case -4:
			newFragment = new GameXchangeFragment();
			addToBackStack = true;
			break;
		case -3:
			if (currentGame.isOver()) {
				newFragment = new GameOverFragment();
			}
			break;
		case -2:
			if (currentGame.isOver()) {
				newFragment = new GameOverFragment();
			}
			break;
		case -1:
			// retry: the same game again from question 1
			currentGame.restart();
			break;
		default:
			// next question
			currentGame.setQuestionNumber(newType);
			break;
		}
		// new transaction
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		com.dd.ftel.a_2 anim = new com.dd.ftel.a_2(
				getApplicationContext(), fragmentTransaction,
				currentFragment, newFragment, R.id.fragment_place,
				addToBackStack);
		// Only set while animationPref, default true, is on. The value passed depends on screen
		// orientation.
		if (prefs.getBoolean("animationPref", true)) {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				anim.a(5);
			} else {
				anim.a(4);
			}
		}
		anim.a();
		anim.d();
	}

	/**
	 * setGameTitle, game title to be shown in activity
	 * @param gameTitle String that defines the game title
	 */
	public void setGameTitle(String gameTitle) {
		this.gameTitle = gameTitle;
	}

	@Override
	public void onDestroy() {
		// References are cleared before super.onDestroy runs.
		gameFragment = null;
		setGameTitle(null);
		setGameSubtitle(null);
		super.onDestroy();
	}

	/**
	 * onItemSelected, show the fragment for the tag of the selected view
	 */
	@Override
	public void onItemSelected(View v) {
		// View tags must be Integer codes as handled by showFragment. A null tag fails on
		// unboxing.
		int index = (Integer) v.getTag();
		showFragment(index);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * onRestoreInstanceState
	 */
	@Override
	public void onRestoreInstanceState(Bundle inState) {
		super.onRestoreInstanceState(inState);
		// Replaces the static game with the saved one, overriding what onCreate read from the
		// intent.
		currentGame = inState.getParcelable("currentGame");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * onSaveInstanceState <br/>
	 * <br/>
	 * this function saves the current game to the bundle
	 */
	@Override
	public void onSaveInstanceState(Bundle saveState) {
		// Uses the same key as the intent extra, so onCreate and onRestoreInstanceState read the
		// game the same way.
		saveState.putParcelable("currentGame", currentGame);
		super.onSaveInstanceState(saveState);
	}

	/**
	 * setter for subtitle in game activity
	 * @param subtitle String that defines the game activity {@link Fragment} subtitle
	 */
	public void setGameSubtitle(String subtitle) {
		this.gameSubtitle = subtitle;
	}

	/**
	 * getter for game title
	 * @return gameTitle String that defines actual gameTitle
	 */
	public String getGameTitle() {
		return gameTitle;
	}

	/**
	 * getter for game subtitle
	 * @return gameSubtitle String that defines actual subtitle
	 */
	public String getGameSubtitle() {
		return gameSubtitle;
	}
	
	/**
	 * onBackPressed, manages behaviour for android back button usage
	 */
	@Override
	public void onBackPressed() {
		Fragment fragment = getFragmentManager().findFragmentById(
				R.id.fragment_place);
		if (fragment != null) {
			// Compares exact classes, so subclasses fall through to navigating up. During play,
			// back opens the quit screen (-6) instead of leaving.
			if (fragment.getClass() == GamePlayFragment.class) {
				showFragment(-6);
			} else if (fragment.getClass() == GameXchangeFragment.class) {
				// back is ignored while exchanging
			} else if (fragment.getClass() == GameReportFragment.class
					|| fragment.getClass() == HintFragment.class) {
				// Report and hint were put on the back stack by showFragment, so popping returns
				// to the fragment beneath.
				getFragmentManager().popBackStack();
			} else {
				NavUtils.navigateUpFromSameTask(GameActivity.this);
				overridePendingTransition(R.anim.animation_scale_in,
						R.anim.animation_slide_out);
			}
		} else {
			NavUtils.navigateUpFromSameTask(GameActivity.this);
			overridePendingTransition(R.anim.animation_scale_in,
					R.anim.animation_slide_out);
		}
	}

		
}
