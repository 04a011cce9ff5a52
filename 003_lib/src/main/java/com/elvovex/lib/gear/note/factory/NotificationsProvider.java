/*
 * Builds a NotificationsPanel for the given environment on each create call; create returns that
 * same panel as a ViewHandle.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class NotificationsProvider extends NotificationsProviderBase {

	
	final NotificationsFactory factory;
	
	
	NotificationsProvider(NotificationsFactory factory) {
		this.factory = factory;
	}
	
	//
	// create
	//
	
	public NotificationsComponent newComponent(ViewCache env) {
		return new NotificationsPanel(env);
	}
	
	//
	// delegation
	//
	
	@Override
	public ViewHandle create(ViewCache env) {
		return newComponent(env);
	}

	
}
