/*
 * Base for chat view factories. Its final getKey always returns ChatView.DEFAULT_FACTORY.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ChatViewProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ChatView.DEFAULT_FACTORY;
	}
	
}
