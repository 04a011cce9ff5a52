/*
 * View key for chat-input views; each createFactory call returns a new ChatInputProvider bound to
 * this key.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ChatInputType extends ViewKey {

	public ChatInputProviderBase newProvider() {
		return new ChatInputProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newProvider();
	}

}
