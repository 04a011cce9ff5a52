/*
 * Passes onLink calls to the owning ChatTextController's listener, and drops the URI without
 * effect when that listener is null.
 */
package com.elvovex.lib.gear.chat.ui2;

class LinkListenerForwarder implements LinkListener {

	final ChatTextController owner;
	
	LinkListenerForwarder(ChatTextController owner) {
		this.owner = owner;
	}
	
	@Override
	public void onLink(String uri) {
		if (owner.listener != null) {
			owner.listener.handleLink(uri);
		}
	}
	
}
