/*
 * ViewKey for the keyboard; createFactory and createBuilder each return a new KeyboardPanelFactory
 * linked back to this key.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class KeyboardFactory extends ViewKey {
    public KeyboardFactoryBase createBuilder() {
        return new KeyboardPanelFactory(this);
	}

	@Override
    public ViewFactory createFactory() {
		return createBuilder();
	}

}
