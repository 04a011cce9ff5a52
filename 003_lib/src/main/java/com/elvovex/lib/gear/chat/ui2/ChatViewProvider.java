/*
 * Factory for ChatView.TYPE that builds a DefaultInvitationContent from the given ViewCache,
 * passing null as its second argument.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ChatViewProvider extends ChatViewProviderBase {

	final ChatViewType type;
	
	ChatViewProvider(ChatViewType type) {
		this.type = type;
	}

	public ChatView createView(ViewCache context) {
		return new DefaultInvitationContent(context, null);
	}
	
	@Override
	public ViewHandle create(ViewCache context) {
		return createView(context);
	}

}
