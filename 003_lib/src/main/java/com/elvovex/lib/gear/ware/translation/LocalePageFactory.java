/*
 * View key whose factory is always a new LocaleSelectPageFactory, so resolving this key yields
 * LocaleSelectPage instances.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class LocalePageFactory extends ViewKey {

    public AbstractLocalePageProvider newProvider() {
		return new LocaleSelectPageFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return newProvider();
	}
	
}
