/*
 * Routes sent text to its ChatPanel2's output. Team sends go to showWhisper with the panel's
 * teamId, all others to appendText.
 */
package com.elvovex.lib.gear.chat.ui;

class ChatSendListenerAdapter implements ChatSendListener {

	final ChatPanel2 owner;

	ChatSendListenerAdapter(ChatPanel2 owner) { 
		this.owner = owner;
	}

	@Override
	public void onSend(String message, boolean team) {
		if (team) {
			owner.output.showWhisper(message, owner.teamId);
		} else {
			owner.output.appendText(message);
		}
	}

}
