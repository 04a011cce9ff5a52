/*
 * Key behind PopupBase.FACTORY; each createFactory call returns a new PopupBuilder bound to this
 * key.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class PopupFactory extends ViewKey {

	public PopupProviderBase create() {
		return new PopupBuilder(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
