/*
 * View key whose createFactory returns a new ButtonBuilder bound to this key on every call.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class ButtonFactory extends ViewKey {

    public ButtonFactoryBase create() {
		return new ButtonBuilder(this);
	}

	@Override
    public ViewFactory createFactory() {
		return create();
	}

}
