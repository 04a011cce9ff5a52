/*
 * Key for the notification panel; createFactory returns a new NotificationPanelProvider bound to
 * this key on every call.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class NotificationPanelFactory extends ViewKey {

	
	public NotificationPanelProviderBase createProvider() {
		return new NotificationPanelProvider(this);
	}
	
	//
	// delegation
	//
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

	
}
