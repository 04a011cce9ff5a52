package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View type whose default factory builds a TextPanelView.
 */
class TextPanelDescriptor extends ViewKey {

	public TextPanelFactory createPanel() {
		return new TextPanelFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createPanel();
	}

}
