package de.dorrevan.quizoidcore;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.a.a.a.a_2;
import com.google.android.gms.common.a.p;
import com.google.android.gms.d.f_2;

import de.dorrevan.quizoidcore.data.PrefsHelper;
import de.dorrevan.quizoidcore.data.SoundPlayer;

/**
 * Hosts the quiz fragments, which cast their activity to this class to reach the sound methods.
 */
public class QuizActivity extends a_2 implements
  ItemSelectedListener{

  /**
   * Null until onCreate runs; the sound methods read it, so calling them earlier throws
   * NullPointerException.
   */
  public SharedPreferences prefs;
  protected Typeface font;

  /**
   * Left empty here; item selections have no effect at this level.
   */
  @Override
  public void onItemSelected(View view) {
  }

  // Callback of the base activity; nothing to do here.
  @Override
  public void e()  {
  }

  // Callback of the base activity; passes the content view on to the library.
  @Override
  public void f() {
    f_2.a(b(), getWindow().getDecorView()
      .findViewById(android.R.id.content));
  }

  public boolean isSignedIn() {
    return a().c();
  }

  public p getApiClient() {
    return a().b();
  }

  public void playClickSound() {
    // Sound is on unless "soundPref" was stored as false, so a missing key plays the sound.
    if (prefs.getBoolean("soundPref", true))
      SoundPlayer.getInstance().playSound(1);
  }

  /**
   * Same "soundPref" check as playClickSound; only the clip id passed to play differs.
   */
  public void playCheckSound() {
    if (prefs.getBoolean("soundPref", true))
      SoundPlayer.getInstance().playSound(2);
  }

  /**
   * Every setup step runs before super.onCreate, so prefs, font and the sound player are ready
   * when the base class's onCreate runs.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    a().b(0);
    prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    font = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Light.ttf");
    // These three calls depend on prefs being assigned on the line above.
    PrefsHelper.applyTheme(prefs, this);
    PrefsHelper.applyLanguage(prefs);
    PrefsHelper.ensureInstallationId(prefs, getApplicationContext());
    // Uses the application context so the player does not hold on to this activity.
    SoundPlayer.getInstance().initialize(getApplicationContext());
    super.onCreate(savedInstanceState);
  }
}
