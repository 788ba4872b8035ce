package de.dorrevan.quizoidcore.elements;

/**
 * interface for on scroll changed listener
 */
public interface OnScrollChangedListener {
	
	/**
	 * onScrollChanged <br/>
	 * <b>state:</b> int, 1 = vertical position increased <br/>
	 * int 2 = vertical position not increased <br/>
	 */
	public void onScrollChanged(QuizoidScrollView source, int state, int l, int t,
			int oldl, int oldt);

}
