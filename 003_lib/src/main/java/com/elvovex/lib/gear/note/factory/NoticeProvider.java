/*
 * Builds a new NoticeComponent on each create call; newComponent gives the typed result, and
 * create returns the same object as a ViewHandle.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class NoticeProvider extends NoticeProviderBase {

	
	final NoticeFactory factory;
	
	
	NoticeProvider(NoticeFactory factory) {
		this.factory = factory;
	}
	
	//
	// create
	//
	
	public NoticeComponentBase newComponent(ViewCache env) {
		return new NoticeComponent();
	}
	
	//
	// delegation
	//
	
	@Override
	public ViewHandle create(ViewCache env) {
		return newComponent(env);
	}

	
}
