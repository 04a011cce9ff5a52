/*
 * Receives text from GameScreen's chat log, posts it to the lobby state reached through the
 * owner's services, then passes it to the owner's messageListener.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.chat.ui.ChatLogListener;

class ChatInputListener implements ChatLogListener {

	final GameScreen owner;
	
	ChatInputListener(GameScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onText(String message) {
		owner.getServices().getManager().getHost().getLobby().getState().postMessage(message);
		owner.messageListener.onNameChanged(message);
	}
	
}
