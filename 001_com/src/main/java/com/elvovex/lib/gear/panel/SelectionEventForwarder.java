/*
 * Bridges view events to the SelectionPanel's listener, passing the panel's current item or node
 * and doing nothing while no listener is set.
 */
package com.elvovex.lib.gear.panel;

class SelectionEventForwarder implements SelectionEvents {

	final SelectionPanel owner;
	
	SelectionEventForwarder(SelectionPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemChanged() {
		if (owner.listener != null) {
			owner.listener.onItemChanged(owner.getItem());
		}
	}

	@Override
	public void onNodeChanged() {
		if (owner.listener != null) {
			owner.listener.onNodeChanged(owner.getNode());
		}
	}

}
