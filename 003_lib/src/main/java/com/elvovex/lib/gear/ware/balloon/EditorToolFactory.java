/*
 * View key whose factory is an EditorToolFactoryImpl bound to this key. Each call to createFactory
 * or createProvider builds a new one.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class EditorToolFactory extends ViewKey {
	
	public EditorToolProvider createProvider() {
		return new EditorToolFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
