/*
 * Fixes the key of every chat-input factory to ChatInputView.TYPE; subclasses supply only create.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ChatInputProviderBase implements ViewFactory {

	public ChatInputProviderBase() {
	}
	
	@Override
	public final ViewKey getKey() {
		return ChatInputView.TYPE;
	}

}
