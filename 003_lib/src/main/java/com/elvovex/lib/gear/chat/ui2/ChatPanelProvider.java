/*
 * Factory for ChatPanel.TYPE that builds a DefaultChatPanel; the ViewCache argument is not passed
 * on, so the panel uses Environment.DEFAULT.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ChatPanelProvider extends ChatPanelProviderBase {

	final ChatPanelType type;
	
	ChatPanelProvider(ChatPanelType type) {
		this.type = type;
	}

	public ChatPanel createPanel(ViewCache context) {
		return new DefaultChatPanel();
	}
	
	@Override
	public ViewHandle create(ViewCache context) {
		return createPanel(context);
	}

}
