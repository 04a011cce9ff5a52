/*
 * Key for the message view; createFactory returns a new MessageProvider bound to this key on every
 * call.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class MessageFactory extends ViewKey {

	
	public MessageProviderBase createProvider() {
		return new MessageProvider(this);
	}
	
	//
	// delegation
	//
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

	
}
