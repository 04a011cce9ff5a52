/*
 * Forwards popup events to the owner's ToolPanelAction, read at event time and skipped while it is
 * null.
 */
package com.elvovex.lib.gear.panel;

class ToolPanelListener implements PopupListener {

	final ToolPanel owner;
	
	ToolPanelListener(ToolPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEvent() {
		if (owner.listener != null) {
			owner.listener.execute();
		}
	}

}
