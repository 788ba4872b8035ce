/*
 * Turns category spinner selections into a setPopPending(false) call on MainActivity, but ignores
 * the first selection after the listener is created, since a Spinner reports its initial item when
 * it is first laid out.
 */
package de.dorrevan.quizoidpro;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for CategorySpinner events.
 */
class CategorySelectListener implements AdapterView.OnItemSelectedListener {
	
	final QuestionFragment questionFragment;
	/**
	 * False until the first callback and never reset, so each listener skips exactly one callback.
	 */
	boolean hasSelected;
	
	CategorySelectListener(QuestionFragment questionFragment) {
		this.questionFragment = questionFragment;
		hasSelected = false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if(hasSelected) {
			((MainActivity) questionFragment.getActivity()).setPopPending(false);
		} else {
			hasSelected = true;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
