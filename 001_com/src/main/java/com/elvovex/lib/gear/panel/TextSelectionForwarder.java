package com.elvovex.lib.gear.panel;

/**
 * When the dialog closes, passes the panel's current item, possibly null, to its ActionListener.
 */
class TextSelectionForwarder implements CloseListener {

	final TextSelectionPanel owner;

	TextSelectionForwarder(TextSelectionPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClose() {
		if (owner.listener != null) {
			owner.listener.onAction(owner.getItem());
		}
	}
}
