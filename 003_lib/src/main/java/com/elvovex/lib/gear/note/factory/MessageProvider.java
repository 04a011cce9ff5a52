/*
 * Builds a new MessageList on each create call; newComponent gives the typed result, and create
 * returns the same object as a ViewHandle.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class MessageProvider extends MessageProviderBase {

	
	final MessageFactory factory;
	
	
	MessageProvider(MessageFactory factory) {
		this.factory = factory;
	}
	
	//
	// create
	//
	
	public MessageComponent newComponent(ViewCache env) {
		return new MessageList();
	}
	
	//
	// delegation
	//
	
	@Override
	public ViewHandle create(ViewCache env) {
		return newComponent(env);
	}

	
}
