/*
 * Forwards panel text to the controller's InputListener, dropping it while none is set.
 */
package com.elvovex.lib.gear.chat.ui2;

class TextForwarder implements TextSink {

	final ChatPanelController owner;
	
	TextForwarder(ChatPanelController owner) {
		this.owner = owner;
	}

	@Override
	public void send(String text) {
		if (owner.listener != null) {
			owner.listener.onInput(text);
		}
	}

}
