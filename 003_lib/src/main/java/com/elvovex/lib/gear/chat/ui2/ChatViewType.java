/*
 * View key for chat views; each createFactory call returns a new ChatViewProvider bound to this
 * key.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ChatViewType extends ViewKey {

	public ChatViewProviderBase newProvider() {
		return new ChatViewProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newProvider();
	}

}
