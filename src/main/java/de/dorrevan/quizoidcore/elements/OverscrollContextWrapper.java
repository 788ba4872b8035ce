package de.dorrevan.quizoidcore.elements;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * context wrapper that tints the overscroll drawables
 */
public class OverscrollContextWrapper extends ContextWrapper {
	
	/**
	 * edge color
	 */
	int edgeColor;

	/**
	 * edge drawable
	 */
	Drawable edgeDrawable;

	/**
	 * glow drawable
	 */
	Drawable glowDrawable;

	/**
	 * resources returning the tinted overscroll drawables
	 */
	private OverscrollResources resources;

	/**
	 * constructor 1
	 * 
	 * @param context
	 *            {@link Context}
	 */
	public OverscrollContextWrapper(Context context) {
		this(context, 0);
	}

	/**
	 * constructor 2
	 * 
	 * @param baseContext
	 *            {@link Context}
	 * @param edgeColor
	 *            initial edge color
	 */
	public OverscrollContextWrapper(Context baseContext, int edgeColor) {
		super(baseContext);
		// 0 until setEdgeColor is called. Constructor 1 always starts here.
		this.edgeColor = edgeColor;
		Resources baseResources = baseContext.getResources();
		// Built from the base assets, metrics and configuration, so only the overscroll drawables
		// differ from the base resources.
		resources = new OverscrollResources(
				this,
				baseResources.getAssets(),
				baseResources.getDisplayMetrics(),
				baseResources.getConfiguration());
	}

	/**
	 * setEdgeColor, set edge color
	 * 
	 * @param edgeColor
	 *            current edgeColor
	 */
	public void setEdgeColor(int edgeColor) {
		this.edgeColor = edgeColor;
		// Both drawables are null until first requested through getResources(). Later ones are
		// tinted from edgeColor when they are created.
		if (edgeDrawable != null)
			edgeDrawable.setColorFilter(edgeColor, PorterDuff.Mode.MULTIPLY);
		if (glowDrawable != null)
			glowDrawable.setColorFilter(edgeColor, PorterDuff.Mode.MULTIPLY);
	}

	/**
	 * getResources
	 * 
	 * @return {@link Resources}
	 */
	@Override
	public Resources getResources() {
		// Views created with this context look up drawables here, which lets OverscrollResources
		// swap in the tinted ones.
		return resources;
	}

}
