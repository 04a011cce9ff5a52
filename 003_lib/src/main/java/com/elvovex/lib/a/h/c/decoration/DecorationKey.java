package com.elvovex.lib.a.h.c.decoration;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of the decoration view; its default factory builds a DecorationPanel.
 */
class DecorationKey extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return new DecorationProvider();
	}

}
