package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * A painter showing a text together with rich text content.
 */
public abstract class TextInputBase extends Painter {

	/**
	 * Shared key under which all TextInputBase views are resolved.
	 */
	public final static ViewKey FACTORY = new TextInputFactory();
	
	protected TextInputBase(ViewCache viewCache) {
		super(viewCache);
	}
	
	/**
	 * Implementations show the plain sequence and the rich text together.
	 */
	public abstract void setInput(CharSequence sequence, RichText richText);
	
}
