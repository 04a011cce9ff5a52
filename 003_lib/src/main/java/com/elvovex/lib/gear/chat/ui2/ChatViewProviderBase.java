/*
 * Fixes the key of every chat-view factory to ChatView.TYPE; subclasses supply only create.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ChatViewProviderBase implements ViewFactory {

	public ChatViewProviderBase() {
	}
	
	@Override
	public final ViewKey getKey() {
		return ChatView.TYPE;
	}

}
