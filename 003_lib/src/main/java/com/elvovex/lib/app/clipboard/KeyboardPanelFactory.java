/*
 * Keyboard view factory: create delegates to createKeyboard, which builds a new KeyboardPanel for
 * the given ViewCache; the KeyboardFactory that made it is kept in a field.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class KeyboardPanelFactory extends KeyboardFactoryBase {
	final KeyboardFactory factory;

	KeyboardPanelFactory(KeyboardFactory factory) {
		this.factory = factory;
	}

	public KeyboardBase createKeyboard(ViewCache id) {
		return new KeyboardPanel(id, null);
	}

    @Override
    public ViewHandle create(ViewCache viewCache) {
        return createKeyboard(viewCache);
    }
}
