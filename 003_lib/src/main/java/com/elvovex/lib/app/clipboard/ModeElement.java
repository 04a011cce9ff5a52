package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A mode view element for items.
 * 
 */
public abstract class ModeElement extends ViewHost {

	/**
	 * Standard factory.
	 */
	public static final ViewKey factory = new ModeElementFactory();

	/**
	 * Main constructor.
	 */
	protected ModeElement(ViewCache resolver) {
		// Subclasses supply the view and apply mode and text; ModeText calls both setters right
		// after construction.
		super(resolver);
	}
	
	/**
	 * Sets the mode.
	 */
	public abstract void setMode(Mode mode);
	
	/**
	 * Sets the text.
	 */
	public abstract void setText(CharSequence text);
	
}
