/*
 * Abstract view contract for editing a Gradient color. It has a change listener, get and set of
 * the gradient, a transparency switch, and options for cache use and editing. FACTORY keys the
 * factory that builds GradientPicker instances.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.color.Gradient;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class ColorEditor extends ViewHost {
	
	/**
	 * Factory type for this view.
	 */
	public static final ViewKey FACTORY = new ColorEditorDescriptor();
	
	protected ColorEditor(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setListener(ColorChangeListener listener);
	
	public abstract Gradient getColor();

	public abstract void setColor(Gradient color);

	public abstract void setTransparent(boolean on);

	public abstract void setOptions(boolean useCache, boolean allowEdit);

}
