/*
 * View key whose createFactory returns a new ModeElementCreator on each call, with this key as its
 * owner.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class ModeElementFactory extends ViewKey {

	public AbstractModeElementFactory createElementFactory() {
		return new ModeElementCreator(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createElementFactory();
	}
	
}
