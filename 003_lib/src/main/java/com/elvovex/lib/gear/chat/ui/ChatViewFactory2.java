/*
 * A view key whose createFactory returns a new ChatViewProvider bound to this key on every call.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ChatViewFactory2 extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return newView();
	}

	public ChatViewProviderBase newView() {
		return new ChatViewProvider(this);
	}

}
