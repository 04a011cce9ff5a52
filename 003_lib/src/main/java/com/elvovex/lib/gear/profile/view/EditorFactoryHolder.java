/*
 * The key object behind EditorController.FACTORY; each createFactory call returns a new
 * EditorFactory bound to it.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class EditorFactoryHolder extends ViewKey {

	public EditorFactoryBase create() {
		return new EditorFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
