/*
 * Builds the settings screen. It restores the theme, language, sound and animation choices from
 * prefs into their controls, then attaches one listener per control that writes changes back. Each
 * control is set from prefs before its listener is attached, so restoring the stored state never
 * triggers a write. The two CheckBoxes are package-private because SoundToggleListener and
 * AnimationToggleListener read and relabel them.
 */
package de.dorrevan.quizoidpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import de.dorrevan.quizoidcore.ItemSelectedListener;
import de.dorrevan.quizoidcore.QuizFragment;
import de.dorrevan.quizoidcore.data.PrefsHelper;

public class SettingsFragment extends QuizFragment {
	
	/*
	 * References to UI elements.
	 */
	private TextView titleView, themesTitle, languagesTitle, othersTitle, creditsTitle, versionLabel, versionValue, copyrightLabel, copyrightValue;
	private RadioGroup themesGroup, languagesGroup;
	CheckBox soundsCheck, animationsCheck;
	private Button backButton;
	
	
	
	public SettingsFragment() {
		// Required empty public constructor
	}
	
	/*
	 * Overriding parent (QuizFragment)
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        try {
            // Same contract as QuestionFragment: a host that is not an ItemSelectedListener fails
            // at attach time.
            listener = (ItemSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnItemSelectedListener");
        }
    }
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_main_settings, container, false);
	}
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		/*
		 * Load persistent variables.
		 */
		String currentTheme = prefs.getString("currentTheme", "BlackTheme");
		String currentLanguage = prefs.getString("currentLanguage", "English");
		
		/*
		 * Find references to UI elements.
		 */
		titleView = (TextView) getActivity().findViewById(R.id.main_settings_title);
		backButton = (Button) getActivity().findViewById(R.id.main_settings_back);
		backButton.setOnClickListener(this);
		themesTitle = (TextView) getActivity().findViewById(R.id.main_settings_themes_title);
		themesGroup = (RadioGroup) getActivity().findViewById(R.id.main_settings_themes);
		// Every child of the group must be a RadioButton, or the cast throws. The radio buttons
		// get the font here because they are not passed to setTypeface below.
		for(int i = 0; i < themesGroup.getChildCount(); i++) {
			((RadioButton) themesGroup.getChildAt(i)).setTypeface(font);
		}
		// Only a case-insensitive match on BlackTheme selects theme 1; any other stored value
		// selects theme 2.
		themesGroup.check(
				currentTheme.equalsIgnoreCase("BlackTheme")
				? R.id.main_settings_theme_1
			    : R.id.main_settings_theme_2
			    );
		// The listener must be attached after check(). ThemeCheckListener commits and recreates
		// the activity, which runs this method again, so attaching it first would recreate the
		// activity on every restore.
		themesGroup.setOnCheckedChangeListener(new ThemeCheckListener(this));
		languagesTitle = (TextView) getActivity().findViewById(R.id.main_settings_languages_title);
		languagesGroup = (RadioGroup) getActivity().findViewById(R.id.main_settings_languages);
		for(int i = 0; i < languagesGroup.getChildCount(); i++) {
			((RadioButton) languagesGroup.getChildAt(i)).setTypeface(font);
		}
		// Only Deutsch selects language 1; the English default and any other value select language
		// 2.
		languagesGroup.check(
				currentLanguage.equalsIgnoreCase("Deutsch")
				? R.id.main_settings_language_1
			    : R.id.main_settings_language_2
			    );
		// Attached after check() for the same reason as the theme listener, so restoring the
		// stored language does not write it back.
		languagesGroup.setOnCheckedChangeListener(new LanguageCheckListener(this));
		othersTitle = (TextView) getActivity().findViewById(R.id.main_settings_others_title);
		soundsCheck = (CheckBox) getActivity().findViewById(R.id.main_settings_sounds);
		// Both toggles default to on when no value is stored.
		soundsCheck.setChecked(prefs.getBoolean("soundPref", true)); // restore value from previous sessions
		// The label is set to match the restored state here; after that, SoundToggleListener
		// relabels it on each click.
		if(soundsCheck.isChecked()) {
			soundsCheck.setText(R.string.main_settings_sounds_on);
		} else {
			soundsCheck.setText(R.string.main_settings_sounds_off);
		}
		soundsCheck.setOnClickListener(new SoundToggleListener(this));
		animationsCheck = (CheckBox) getActivity().findViewById(R.id.main_settings_animations);
		animationsCheck.setChecked(prefs.getBoolean("animationPref", true));
		if(animationsCheck.isChecked()) {
			animationsCheck.setText(R.string.main_settings_animations_on);
		} else {
			animationsCheck.setText(R.string.main_settings_animations_off);
		}
		// A click listener is not reached by setChecked above, so only user taps write
		// animationPref.
		animationsCheck.setOnClickListener(new AnimationToggleListener(this));
		creditsTitle = (TextView) getActivity().findViewById(R.id.main_settings_credits_title);
		versionLabel = (TextView) getActivity().findViewById(R.id.main_settings_credits_version);
		versionValue = (TextView) getActivity().findViewById(R.id.main_settings_credits_version_value);
		copyrightLabel = (TextView) getActivity().findViewById(R.id.main_settings_credits_copyright);
		copyrightValue = (TextView) getActivity().findViewById(R.id.main_settings_credits_copyright_value);
		
		// The radio buttons already got the font in the loops above, so only the titles, toggles,
		// back button and credit texts are passed here.
		PrefsHelper.setTypeface(font, titleView, backButton, themesTitle, languagesTitle, othersTitle, soundsCheck, animationsCheck, creditsTitle, versionLabel, versionValue, copyrightLabel, copyrightValue);
	}
}
