package de.dorrevan.quizoidcore.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import de.dorrevan.quizoidcore.R;

/**
 * Button whose drawable state can carry the custom state_default, state_jokered, state_correct and
 * state_incorrect attributes, so a state-list background can style each answer outcome. The flags
 * are independent, so several may be set at once.
 */
public class QuizoidButton extends Button {

	/**
	 * default flag
	 */
	private boolean defaultFlag = false;

	/**
	 * jokered flag
	 */
	private boolean jokeredFlag = false;

	/**
	 * correct flag
	 */
	private boolean correctFlag = false;

	/**
	 * incorrect flag
	 */
	private boolean incorrectFlag = false;

	/**
	 * state default int array
	 */
	private static final int[] defaultStateSet = { R.attr.state_default };

	/**
	 * state jokered int array
	 */
	private static final int[] jokeredStateSet = { R.attr.state_jokered };

	/**
	 * state correct int array
	 */
	private static final int[] correctStateSet = { R.attr.state_correct };

	/**
	 * state incorrect int array
	 */
	private static final int[] incorrectStateSet = { R.attr.state_incorrect };

	/**
	 * constructor 1
	 * 
	 * @param context
	 */
	public QuizoidButton(Context context) {
		super(context);
	}

	/**
	 * constructor 2
	 * 
	 * @param context
	 * @param attrs
	 */
	public QuizoidButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * constructor 3
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public QuizoidButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * is method for jokered flag
	 * @return jokeredFlag boolean jokered flag
	 */
	public boolean isJokered() {
		return jokeredFlag;
	}

	/**
	 * is method for correct flag
	 * @return correctFlag boolean, correct flag
	 */
	public boolean isCorrect() {
		return correctFlag;
	}

	/**
	 * is method for incorrectFlag
	 * @return incorrectFlag boolean incorrect flag
	 */
	public boolean isIncorrect() {
		return incorrectFlag;
	}

	/**
	 * onCreateDrawableState, draw according to possible flag status
	 */
	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// Asks the parent for the caller's slots plus one for each of the four flags. Each merge
		// below writes its single attribute into the free slots of this array.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 4);
		if (defaultFlag) {
			mergeDrawableStates(drawableState, defaultStateSet);
		}
		if (jokeredFlag) {
			mergeDrawableStates(drawableState, jokeredStateSet);
		}
		if (correctFlag) {
			mergeDrawableStates(drawableState, correctStateSet);
		}
		if (incorrectFlag) {
			mergeDrawableStates(drawableState, incorrectStateSet);
		}
		return drawableState;
	}

	/**
	 * set correct flag
	 * @param correct boolean, correct flag
	 */
	public void setCorrect(boolean correct) {
		// The setters only store the flag. The drawable reflects it the next time
		// onCreateDrawableState runs.
		this.correctFlag = correct;
	}

	/**
	 * set default flag
	 * @param _default boolean, default flag
	 */
	public void setDefault(boolean _default) {
		this.defaultFlag = _default;
	}

	/**
	 * set incorrect flag
	 * @param incorrect boolean, incorrect flag
	 */
	public void setIncorrect(boolean incorrect) {
		this.incorrectFlag = incorrect;
	}

	/**
	 * set jokered flag
	 * @param jokered boolean, jokered flag
	 */
	public void setJokered(boolean jokered) {
		this.jokeredFlag = jokered;
	}

}
