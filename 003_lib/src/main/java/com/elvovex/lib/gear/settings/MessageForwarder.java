/*
 * Passes each name-change message to the owner EditorPane's listener, doing nothing while that
 * listener is null.
 */
package com.elvovex.lib.gear.settings;

class MessageForwarder implements StringListener {
	
	final EditorPane owner;
	
	MessageForwarder(EditorPane owner) {
		this.owner = owner;
	}
	
	@Override
	public void onNameChanged(String message) {
		if (owner.listener != null) {
			owner.listener.accept(message);
		}
	}
	
}
