/*
 * Key for the notifications view; createFactory returns a new NotificationsProvider bound to this
 * key on every call.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class NotificationsFactory extends ViewKey {

	
	public NotificationsProviderBase createProvider() {
		return new NotificationsProvider(this);
	}
	
	//
	// delegation
	//
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

	
}
