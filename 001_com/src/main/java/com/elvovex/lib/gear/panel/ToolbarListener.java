/*
 * Turns the screen's end event into the toolbar's action, and does nothing while no action is set.
 */
package com.elvovex.lib.gear.panel;

class ToolbarListener implements GameEndListener {

	final ToolbarPanel owner;
	
	ToolbarListener(ToolbarPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEnd() {
		// notify listener...
		if (owner.listener != null) {
			owner.listener.perform();
		}
	}
	
}
