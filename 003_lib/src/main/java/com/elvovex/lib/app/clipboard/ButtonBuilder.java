/*
 * View factory that builds a ClipboardButton for a given cache. create delegates to createButton,
 * so overriding createButton changes what both entry points return.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ButtonBuilder extends ButtonFactoryBase {

	final ButtonFactory factory;
	
	ButtonBuilder(ButtonFactory factory) {
		this.factory = factory;
	}
	
	public ButtonBase createButton(ViewCache cache) {
		return new ClipboardButton(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createButton(cache);
	}

}
