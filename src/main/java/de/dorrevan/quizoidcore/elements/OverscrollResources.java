package de.dorrevan.quizoidcore.elements;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;

import de.dorrevan.quizoidcore.R;

import java.lang.reflect.Field;

/**
 * Resources that answer the platform overscroll edge and glow ids with the app's own drawables.
 * These are tinted with the owner's edge color and kept on the owner so setEdgeColor can recolor
 * them.
 */
class OverscrollResources extends Resources {

	final OverscrollContextWrapper owner;
	
	/**
	 * edge drawable id
	 */
	private int edgeId = getPlatformDrawableId("overscroll_edge");

	/**
	 * glow drawable id
	 */
	private int glowId = getPlatformDrawableId("overscroll_glow");

	/**
	 * constructor for Resources
	 * @param owner {@link OverscrollContextWrapper} holding the tinted drawables
	 * @param assets {@link Resources} requires {@link AssetManager}
	 * @param metrics {@link Resources} requires {@link DisplayMetrics}
	 * @param config {@link Resources} requires {@link Configuration}
	 */
	public OverscrollResources(
			OverscrollContextWrapper owner,
			AssetManager assets,
			DisplayMetrics metrics,
			Configuration config) {
		// The edgeId and glowId initializers run after this super call, once per instance.
		super(assets, metrics, config);
		this.owner = owner;
	}
	
	/**
	 * getPlatformDrawableId Returns drawable id by matching names
	 * @param name String drawable name
	 * @return int drawableId
	 */
	private int getPlatformDrawableId(String name) {
		// Returns 0 when the internal class or field cannot be found or read. The error is only
		// logged.
		int drawableId = 0;
		try {
			Class<?> rClass = Class.forName("com.android.internal.R$drawable");
			Field declaredField = rClass.getField(name);
			Object object = declaredField.get(null);
			drawableId = (Integer) object;
		} catch (ClassNotFoundException e) {
			Log.e("[ContextWrapperEdgeEffect].getPlatformDrawableId()", "Cannot find internal resource class");
		} catch (NoSuchFieldException e) {
			Log.e("[ContextWrapperEdgeEffect].getPlatformDrawableId()", "Internal resource id does not exist: " + name);
		} catch (IllegalArgumentException e) {
			Log.e("[ContextWrapperEdgeEffect].getPlatformDrawableId()", "Cannot access internal resource id: " + name);
		} catch (IllegalAccessException e) {
			Log.e("[ContextWrapperEdgeEffect].getPlatformDrawableId()", "Cannot access internal resource id: " + name);
		}
		return drawableId;
	}

	/**
	 * getDrawable returns related drawable
	 * @return Drawable 
	 */
	@Override
	public Drawable getDrawable(int id) {
		Drawable drawable = null;
		if (id == edgeId) {
			// Each request makes a new drawable and replaces the owner's reference, so
			// setEdgeColor reaches only the latest one.
			owner.edgeDrawable = owner.getBaseContext().getResources().getDrawable(
					R.drawable.overscroll_edge);
			drawable = owner.edgeDrawable;
		} else if (id == glowId) {
			owner.glowDrawable = owner.getBaseContext().getResources().getDrawable(
					R.drawable.overscroll_glow);
			drawable = owner.glowDrawable;
		} else {
			// Any other id is served unchanged and untinted.
			return super.getDrawable(id);
		}
		if (drawable != null) {
			// MULTIPLY scales each channel of the drawable by edgeColor.
			drawable.setColorFilter(
					owner.edgeColor, PorterDuff.Mode.MULTIPLY);
		}
		return drawable;
	}
}
