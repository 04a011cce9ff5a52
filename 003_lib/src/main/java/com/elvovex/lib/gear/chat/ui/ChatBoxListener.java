/*
 * Relays panel sends to the owning ChatBox's listener and drops them while none is set.
 */
package com.elvovex.lib.gear.chat.ui;

class ChatBoxListener implements ChatPanelListener {

	final ChatBox owner;
	
	ChatBoxListener(ChatBox owner) {
		this.owner = owner;
	}

	@Override
	public void onMessage(String text,
			boolean team) {
		if (owner.listener != null) {
			owner.listener.onSend(text, team);
		}
	}

}
