package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key whose factory builds a fresh provider on every createFactory call.
 */
class TweenEditorFactory extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return newProvider();
	}

	public TweenEditorProviderBase newProvider() {
		return new TweenEditorProvider(this);
	}
	
}
