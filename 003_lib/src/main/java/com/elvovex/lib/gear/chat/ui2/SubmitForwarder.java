/*
 * Forwards submitted text to the controller's SubmitTarget, dropping it while none is set.
 */
package com.elvovex.lib.gear.chat.ui2;

class SubmitForwarder implements SubmitListener {

	final ChatInputController owner;
	
	SubmitForwarder(ChatInputController owner) {
		this.owner = owner;
	}

	@Override
	public void onSubmit(String text) {
		if (owner.listener != null) {
			owner.listener.submit(text);
		}
	}
	
}
