package com.elvovex.lib.a.h.c.decoration;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Default factory of the decoration view.
 */
class DecorationProvider implements ViewFactory {

	@Override
	public ViewKey getKey() {
		return Decoration.DEFAULT;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return new DecorationPanel(cache);
	}

}
