/*
 * Action that hands the SimpleSelectionPanel's current item to its listener, if one is set.
 */
package com.elvovex.lib.gear.panel;

class SimpleSelectionForwarder implements SelectionAction {

	final SimpleSelectionPanel owner;

	SimpleSelectionForwarder(SimpleSelectionPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (owner.listener != null) {
			owner.listener.onItemChanged(owner.getItem());
		}
	}
}
