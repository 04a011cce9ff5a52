/*
 * Provider that the chat key creates; create narrows to createPanel, which returns a new
 * StreamingMembershipView over the cache it is given on each call.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ChatPanelProvider extends ChatPanelProviderBase {
	
	final ChatPanelFactory factory;
	
	ChatPanelProvider(ChatPanelFactory factory) {
		this.factory = factory;
	}
	
	public ChatPanel createPanel(ViewCache cache) {
		return new StreamingMembershipView(cache);
	}
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createPanel(cache);
	}
}
