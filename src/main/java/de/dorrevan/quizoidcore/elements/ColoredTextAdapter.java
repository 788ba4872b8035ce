package de.dorrevan.quizoidcore.elements;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * ArrayAdapter that sets one color state list and the Roboto Light typeface on every row, both in
 * the closed view and in the drop-down.
 */
public class ColoredTextAdapter extends ArrayAdapter<String> {

	/**
	 * Loaded once per adapter and shared by all rows.
	 */
	Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf");

	ColorStateList textColors;

	/**
	 * constructor for {@link ColoredTextAdapter}
	 * 
	 * @param context
	 * @param layoutResourceId
	 * @param data
	 * @param textColors
	 */
	public ColoredTextAdapter(Context context, int layoutResourceId, List<String> data, ColorStateList textColors) {
		super(context, layoutResourceId, data);
		this.textColors = textColors;
	}

	/**
	 * getTextView, Returns {@link TextView}
	 * 
	 * @param position int, current position
	 * @param convertView {@link View}, view to be converted
	 * @param parent {@link ViewGroup}, parent view
	 * 
	 * @return {@link TextView} tv
	 */
    public TextView getTextView(int position, View convertView, ViewGroup parent) {
		// The cast requires the layout's root view to be a TextView, since no text view id is
		// given.
		TextView tv = (TextView) super.getView(position, convertView, parent);
    	tv.setTextColor(textColors);
    	tv.setTypeface(typeface);
		return tv;
    }

    /**
     * getDropDownTextView
     * 
     * @param position int, current position
     * @param convertView {@link View}, view to be converted
     * @param parent {@link ViewGroup}, parent view
     * 
     * @return {@link TextView} tv
     */
    public TextView getDropDownTextView(int position, View convertView, ViewGroup parent) {
		// The drop-down row also comes from super.getView, so it uses the same layout as the
		// closed view.
		TextView tv = (TextView) super.getView(position, convertView, parent);
    	tv.setTextColor(textColors);
    	tv.setTypeface(typeface);
		return tv;
    }

	/**
	 * getDropDownView
	 */
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getDropDownTextView(position, convertView, parent);
	}

	/**
	 * getView
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getTextView(position, convertView, parent);
	}
    
}
