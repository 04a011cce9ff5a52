package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.app.gui.view.ViewKey;

/**
 * Key whose factory builds a fresh provider on every getFactory call.
 */
class TweenEditorFactory extends ViewKey {

	@Override
	public ViewFactory getFactory() {
		return newProvider();
	}

	public TweenEditorProviderBase newProvider() {
		return new TweenEditorProvider(this);
	}
	
}
