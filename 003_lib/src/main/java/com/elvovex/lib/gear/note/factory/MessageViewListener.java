/*
 * Relays text from the message component to the MessageView's listener, ignoring it while no
 * listener is set.
 */
package com.elvovex.lib.gear.note.factory;

class MessageViewListener implements MessageHandler {

	
	final MessageView owner;
	
	
	MessageViewListener(MessageView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onText(String text) {
		if (owner.listener != null) {
			owner.listener.onText(text);
		}
	}

	
}
