package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewKey;

class ModeElementFactory extends ViewKey {

	/**
	 * A new creator is made on each call; nothing is cached.
	 */
	public AbstractModeElementFactory createFactory() {
		return new ModeElementCreator(this);
	}
	
	@Override
	public ViewFactory getFactory() {
		return createFactory();
	}
	
}
