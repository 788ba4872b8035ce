package de.dorrevan.quizoidcore.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import de.dorrevan.quizoidcore.ColorResources;
import de.dorrevan.quizoidcore.DrawableResources;
import de.dorrevan.quizoidcore.StyleResources;

public class PrefsHelper {
	public static int transparentColor;
	public static int accentColor;
	public static int darkButtonDrawable;
	public static int selectedButtonDrawable;

	//Static method to visually emphasize the first word
	public static SpannableString highlightFirstWord(String mySpanStr, int color) {
		SpannableString recordString = new SpannableString(mySpanStr);
		int stringEnd = mySpanStr.indexOf(" ");
		// mySpanStr must contain a space, otherwise indexOf gives -1 and setSpan throws. For
		// example, "12 points" colors "12" (0 to 2).
		recordString.setSpan(new ForegroundColorSpan(color), 0, stringEnd, 0);
		return recordString;
	}

	//Static method to visually emphasize the rest of a string without the first word
	public static SpannableString highlightRest(String mySpanStr, int color) {
		SpannableString recordString = new SpannableString(mySpanStr);
		int stringStart = mySpanStr.indexOf(" ");
		// Same precondition. The span starts at the space itself, so "12 points" colors " points".
		recordString.setSpan(new ForegroundColorSpan(color), stringStart, mySpanStr.length(), 0);
		return recordString;
	}

	//Static method to apply language settings
	public static void applyLanguage(SharedPreferences prefs) {
		String currentLanguage = "English";
		//Default to English tables
		QuestionStore.questionTable = "questions_en";
		QuestionStore.categoryTable = "categories_en";
		// Without a stored choice, the device language name decides. Display names are in the
		// device language, so a German device yields "Deutsch". Any other value selects English.
		if(prefs.getString("currentLanguage", Locale.getDefault().getDisplayLanguage()).equalsIgnoreCase("Deutsch")) {
			//Switch to German tables
			currentLanguage = "Deutsch";
			QuestionStore.questionTable = "questions_de";  
			QuestionStore.categoryTable = "categories_de";
		}
		// The resolved language is stored once, so later calls no longer follow the device locale.
		if(prefs.contains("currentLanguage") == false) {
			//Set default language if not already set
			SharedPreferences.Editor edit = prefs.edit();
			edit.putString("currentLanguage", currentLanguage);
			edit.commit();
		}
	}

	//Static method to apply theme settings
	public static void applyTheme(SharedPreferences prefs, Activity a) {
		//Default to black theme
		if(prefs.getString("currentTheme", "BlackTheme").equalsIgnoreCase("WhiteTheme")) {
			// setTheme only takes effect before the Activity inflates its views. The static colors
			// and drawables are shared by every caller.
			a.setTheme(StyleResources.WhiteTheme);
			transparentColor = ColorResources.black_transparent2;
			accentColor = ColorResources.light_pink;
			darkButtonDrawable = DrawableResources.wt_dark_button;
			selectedButtonDrawable = DrawableResources.wt_selected_button;
		} else {
			// Any stored value other than "WhiteTheme" gives the black theme.
			a.setTheme(StyleResources.BlackTheme);
			transparentColor = ColorResources.white_transparent2;
			accentColor = ColorResources.quizoid;
			darkButtonDrawable = DrawableResources.bt_dark_button;
			selectedButtonDrawable = DrawableResources.bt_selected_button;
		}
	}

	//Static method to store the installationId in preferences.
	public static void ensureInstallationId(SharedPreferences prefs, Context context) {
		String installationId = InstallationId.getInstallationId(context);
		
		SharedPreferences.Editor edit = prefs.edit();
		// Overwritten on every call with the current value.
		edit.putString("installationId", installationId);
		edit.commit(); 
	}

	//Static method to set a typeface to an arbitrary number of textviews.
	public static void setTypeface(Typeface typeface, TextView... textviews) {
		for(TextView textview : textviews) {
			textview.setTypeface(typeface);
		}
	}
	
	//Category ids
	public static final int categoryIds[] = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17}; 
	
	//Convert List<Integer> to int[]
	public static int[] toIntArray(List<Integer> ints) {
		// Uses an iterator, so linked lists convert in linear time. A null element throws on
		// intValue. For example, [3, 7] becomes {3, 7}.
		int[] retVal = new int[ints.size()];
		Iterator<Integer> iterator = ints.iterator();
		for (int i = 0; i < retVal.length; i++) {
			retVal[i] = iterator.next().intValue();
		}
		return retVal;
	}
}
