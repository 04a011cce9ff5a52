/*
 * ViewKey for list views; each createFactory call returns a new ListFactoryImpl bound to this key.
 */
package com.elvovex.lib.profile.ui;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class ListFactory extends ViewKey {

	public ListFactoryBase create() {
		return new ListFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
