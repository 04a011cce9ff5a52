/*
 * Key for editor parts whose createFactory returns a new EditorPartContextFactory linked back to
 * this key.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class EditorPartFactory extends ViewKey {

	public EditorPartFactoryBase createPart() {
		return new EditorPartContextFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createPart();
	}
	
}
