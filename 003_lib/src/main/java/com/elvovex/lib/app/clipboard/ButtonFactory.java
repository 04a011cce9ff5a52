package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewKey;

/**
 * View key whose factory builds ClipboardButton instances.
 */
class ButtonFactory extends ViewKey {

    public ButtonFactoryBase create() {
		return new ButtonBuilder(this);
	}

	@Override
    public ViewFactory getFactory() {
		// Each call returns a new builder.
		return create();
	}

}
