package de.dorrevan.quizoidcore.elements;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dorrevan.quizoidcore.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows show solved/played per category as a bar. The categories list is read by the same position
 * as data, so both must line up.
 */
public class CategoryStatsAdapter extends ArrayAdapter<String> {

	/**
	 * Loaded once per adapter and shared by all rows.
	 */
	Typeface typeface = Typeface.createFromAsset(getContext()
			.getAssets(), "fonts/Roboto-Light.ttf");

	/**
	 * custom list adapter for category related stats list
	 * 
	 * @param context
	 *            {@link Context}
	 * @param layoutResourceId
	 *            int, defines the resource id
	 * @param textViewResourceId
	 *            int,defines TextView resource id
	 * @param prefs
	 *            {@link SharedPreferences}
	 * @param categories
	 *            list containing {@link String} categories
	 */
	public CategoryStatsAdapter(Context context, int layoutResourceId,
			int textViewResourceId, List<String> data, List<String> categories,
			SharedPreferences prefs) {
		super(context, layoutResourceId, textViewResourceId, data);
		this.prefs = prefs;
		this.categories = categories;
	}

	/**
	 * shared preferences
	 */
	SharedPreferences prefs;

	/**
	 * list containing {@link String} categories
	 */
	List<String> categories;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// call super class to get basic view
		View view;
		view = super.getView(position, convertView, parent);
		// Rows are display-only: not clickable, enabled or focusable.
		view.setClickable(false);
		view.setEnabled(false);
		view.setFocusable(false);
		// define variables for some calculations
		final DecimalFormat f = new DecimalFormat("###");
		int numberOfplayedQuestionsCategory;
		int numberOfsolvedQuestionsCategory;
		float ratio;
		// retrieve number of played questions by category
		numberOfplayedQuestionsCategory = prefs.getInt("playedQuestionsCategory"
				+ categories.get(position), 1);
		// retrieve number of solved questions by category
		numberOfsolvedQuestionsCategory = prefs.getInt("solvedQuestionsCategory"
				+ categories.get(position), 0);
		// calculate ratio solved/played
		if (numberOfplayedQuestionsCategory == 0) {
			ratio = 0;
		} else {
			// Played defaults to 1 and solved to 0, so a category never played gives 0/1 = 0. For
			// example, 3 solved of 4 played gives 0.75.
			ratio = (float) numberOfsolvedQuestionsCategory
					/ numberOfplayedQuestionsCategory;
		}
		// retrieve textview with category name
		TextView categoryNameText = (TextView) view
				.findViewById(R.id.main_stats_category_text);
		categoryNameText.setTypeface(typeface);
		// align layout parameters
		TextView category_percent_text = (TextView) view
				.findViewById(R.id.main_stats_category_bar);
		// Zero width plus weight: the bar and the space split the row as ratio and 1 - ratio, e.g.
		// 0.75 and 0.25.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, ratio);
		category_percent_text.setLayoutParams(params);
		// align layout parameters
		TextView category_space_text = (TextView) view
				.findViewById(R.id.main_stats_category_space);
		category_space_text.setLayoutParams(new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1 - ratio));
		// check for visibility of percentage display
		if (ratio >= 0.33f) {
			// set percent value inside colored bar
			category_percent_text.setTypeface(typeface);
			// "###" rounds to a whole number, e.g. 2/3 * 100 = 66.67 shows "67%". From 0.33 up the
			// text sits in the bar, below that in the space beside it.
			category_percent_text.setText(f.format(ratio * 100) + "%");
			category_space_text.setText("");
		} else {
			// set percent value outside colored bar
			category_space_text.setTypeface(typeface);
			category_space_text.setText(f.format(ratio * 100) + "%");
			category_percent_text.setText("");
		}
		return view;
	}

}
