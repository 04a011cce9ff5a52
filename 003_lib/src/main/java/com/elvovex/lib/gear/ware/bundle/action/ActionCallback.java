/*
 * Turns EditAction's dialog outcome into the panel listener's onSelect or onCancel for that
 * action's pack handle.
 */
package com.elvovex.lib.gear.ware.bundle.action;

class ActionCallback implements CompletionListener {

	final EditAction parent;
	
	ActionCallback(EditAction parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess() {
		parent.panel.listener.onSelect(parent.ware);
	}

	@Override
	public void onFailure() {
		parent.panel.listener.onCancel(parent.ware);
	}
	
}
