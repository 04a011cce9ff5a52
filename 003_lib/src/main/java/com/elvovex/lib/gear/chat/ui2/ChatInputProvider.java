/*
 * Factory for ChatInputView.TYPE that builds a DefaultChatInputView; the ViewCache argument is not
 * passed on, so the view uses Environment.DEFAULT.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ChatInputProvider extends ChatInputProviderBase {

	final ChatInputType type;
	
	ChatInputProvider(ChatInputType type) {
		this.type = type;
	}

	public ChatInputView createView(ViewCache context) {
		return new DefaultChatInputView();
	}
	
	@Override
	public ViewHandle create(ViewCache context) {
		return createView(context);
	}

}
