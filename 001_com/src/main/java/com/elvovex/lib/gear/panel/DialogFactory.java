/*
 * Key behind Dialog.FACTORY; each createFactory call returns a new DialogBuilder bound to this
 * key.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class DialogFactory extends ViewKey {

	public DialogProviderBase create() {
		return new DialogBuilder(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
