/*
 * Builds a new NotificationPanelImpl on each create call for the notification panel key;
 * newComponent gives the typed result, and create returns the same object as a ViewHandle.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class NotificationPanelProvider extends NotificationPanelProviderBase {

	final NotificationPanelFactory factory;
	
	
	NotificationPanelProvider(NotificationPanelFactory factory) {
		this.factory = factory;
	}

	//
	// create
	//
	
	public NotificationPanelBase newComponent(ViewCache env) {
		return new NotificationPanelImpl();
	}

	//
	// delegation
	//
	
	@Override
	public ViewHandle create(ViewCache env) {
		return newComponent(env);
	}

	
}
