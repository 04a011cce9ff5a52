package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.dialog.view.ViewType;

/**
 * View type whose factory builds DefaultChatInputView instances.
 */
class ChatInputType extends ViewType {

	public ChatInputProviderBase newProvider() {
		return new ChatInputProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newProvider();
	}

}
