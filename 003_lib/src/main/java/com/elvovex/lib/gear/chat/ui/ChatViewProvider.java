/*
 * A factory in which create delegates to createView. Each call returns a new ChatPanel2 built with
 * a null argument.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ChatViewProvider extends ChatViewProviderBase {

	final ChatViewFactory2 factory;
	
	ChatViewProvider(ChatViewFactory2 factory) {
		this.factory = factory;
	}
	
	public ChatView createView(ViewCache owner) {
		return new ChatPanel2(null);
	}

	@Override
	public ViewHandle create(ViewCache owner) {
		return createView(owner);
	}

}
