/*
 * Forwards panel input text to the owning input view's submit listener.
 */
package com.elvovex.lib.gear.chat.ui2;

class InputForwarder implements InputListener {

	final DefaultChatInputView owner;
	
	InputForwarder(DefaultChatInputView owner) {
		this.owner = owner;
	}

	@Override
	public void onInput(String text) {
		owner.submitListener.onSubmit(text);
	}
	
}
