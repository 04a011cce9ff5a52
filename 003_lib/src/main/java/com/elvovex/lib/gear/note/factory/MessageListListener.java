/*
 * Passes text chosen in a note item up to the owning MessageList's handler, which must be set
 * first.
 */
package com.elvovex.lib.gear.note.factory;

class MessageListListener implements ItemSelectionListener {


	final MessageListUpdater owner;

	
	MessageListListener(MessageListUpdater owner) {
		this.owner = owner;
	}
	
	@Override
	public void onText(String text) {
		owner.owner.handler.onText(text);
	}

	
}
