package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Key whose factory yields a ComponentFactory provider.
 */
class EditorFactory extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
	public SelectFieldProviderBase createProvider() {
		return new ComponentFactory(this);
	}
	
}
