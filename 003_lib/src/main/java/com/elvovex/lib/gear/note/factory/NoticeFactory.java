/*
 * Key for the notice view; createFactory returns a new NoticeProvider bound to this key on every
 * call.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class NoticeFactory extends ViewKey {

	
	public NoticeProviderBase createProvider() {
		return new NoticeProvider(this);
	}
	
	//
	// delegation
	//
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

	
}
