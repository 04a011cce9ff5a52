/*
 * Binds every message provider to MessageComponent.FACTORY; getKey is final, so subclasses cannot
 * change the key.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class MessageProviderBase implements ViewFactory {

	
	@Override
	public final ViewKey getKey() {
		return MessageComponent.FACTORY;
	}

	
}
