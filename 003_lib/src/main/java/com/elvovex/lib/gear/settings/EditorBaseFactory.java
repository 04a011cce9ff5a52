/*
 * Key object for editors whose createFactory hands back a new EditorBaseContextFactory that points
 * back at this key.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class EditorBaseFactory extends ViewKey {

	public EditorPartFactoryHolder createPartFactory() {
		return new EditorBaseContextFactory(this);
	}

	//implementation
	@Override
	public ViewFactory createFactory() {
		return createPartFactory();
	}
	
}
