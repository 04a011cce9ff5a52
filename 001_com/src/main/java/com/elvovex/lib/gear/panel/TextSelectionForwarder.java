/*
 * Action that hands the TextSelectionPanel's current item to its listener, skipping when none is
 * set.
 */
package com.elvovex.lib.gear.panel;

class TextSelectionForwarder implements SelectionAction {

	final TextSelectionPanel owner;

	TextSelectionForwarder(TextSelectionPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (owner.listener != null) {
			owner.listener.onItemChanged(owner.getItem());
		}
	}
}
