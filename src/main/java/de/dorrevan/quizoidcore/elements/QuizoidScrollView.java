package de.dorrevan.quizoidcore.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import de.dorrevan.quizoidcore.data.PrefsHelper;

/**
 * ScrollView that tints its overscroll edge and glow through an OverscrollContextWrapper and
 * reports the scroll direction to one listener.
 */
public class QuizoidScrollView extends ScrollView {
	
	/**
	 * on scroll change listener
	 */
	private OnScrollChangedListener scrollListener;

	/**
	 * constructor 1
	 * 
	 * @param context
	 */
	public QuizoidScrollView(Context context) {
		this(context, null);
	}

	/**
	 * constructor 2
	 * 
	 * @param context
	 * @param attrs
	 */
	public QuizoidScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.scrollViewStyle);
	}

	/**
	 * constructor 3
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public QuizoidScrollView(Context context, AttributeSet attrs, int defStyle) {
		// The wrapped context becomes getContext(), which setEdgeEffectColor casts back to
		// OverscrollContextWrapper. Every constructor ends here, so the cast holds.
		super(new OverscrollContextWrapper(context), attrs, defStyle);
		initEdgeEffect(context, attrs, defStyle);
	}

	/**
	 * initEdgeEffect, defines edge effect
	 * @param context {@link Context}
	 * @param attrs {@link AttributeSet}
	 * @param defStyle int defStyle
	 */
	private void initEdgeEffect(Context context, AttributeSet attrs, int defStyle) {
		// The color is read from the unwrapped context passed in, not from the wrapper's
		// resources.
		setEdgeEffectColor(context.getResources().getColor(PrefsHelper.accentColor));
	}

	/**
	 * onScrollChanged, listener for scrolling
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			// 1 when t grew, i.e. scrolled down. 2 when scrolled up or when t did not change at
			// all.
			int state = t > oldt ? 1 : 2;
			scrollListener.onScrollChanged(this, state, l, t, oldl, oldt);
		}
	}

	/**
	 * setEdgeEffectColor, set edge color
	 */
	@Override
	public void setEdgeEffectColor(int color) {
		((OverscrollContextWrapper)getContext()).setEdgeColor(color);
	}

	/**
	 * setOnScrollChangedListener
	 * @param listener {@link OnScrollChangedListener}
	 */
	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		this.scrollListener = listener;
	}

}
