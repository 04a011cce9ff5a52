/*
 * View key whose factory creation returns a new BanEditorFactory bound to this key.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class BanEditorType extends ViewKey {

	public AbstractBanEditorFactory getFactory() {
		return new BanEditorFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return getFactory();
	}
	
}
