package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.gui.view.ViewFactory;
import com.elvovex.lib.app.gui.view.ViewFactoryProvider;

/**
 * Provider that hands out a new KeyboardPanelFactory on every getFactory call.
 */
class KeyboardFactory extends ViewFactoryProvider {
    public KeyboardFactoryBase createBuilder() {
        return new KeyboardPanelFactory(this);
	}

	@Override
    public ViewFactory getFactory() {
		return createBuilder();
	}

}
