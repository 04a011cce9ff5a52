package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewKey;

/**
 * Key whose factory yields a ComponentFactory provider.
 */
class EditorFactory extends ViewKey {

	@Override
	public ViewFactory getFactory() {
		return createProvider();
	}
	
	public SelectFieldProviderBase createProvider() {
		return new ComponentFactory(this);
	}
	
}
