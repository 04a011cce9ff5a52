package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for the view of a TextLabel: a panel showing one text.
 */
public abstract class TextPanelBase extends ViewHost {

	/**
	 * Factory type for this view.
	 */
	public static final ViewKey FACTORY = new TextPanelDescriptor();

	protected TextPanelBase(ViewCache cache) {
		super(cache);
	}

	/**
	 * Sets the text; null shows none.
	 */
	public abstract void setText(CharSequence text);

}
