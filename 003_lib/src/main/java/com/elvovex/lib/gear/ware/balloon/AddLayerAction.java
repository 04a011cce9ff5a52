/*
 * Opens the layer dialog on the owning timeline panel's current editor when the bound button
 * fires.
 */
package com.elvovex.lib.gear.ware.balloon;

class AddLayerAction implements ActionListener2 {

	final TimelinePanel owner;

	AddLayerAction(TimelinePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onChange() {
		LayerDialog.show(owner.editor);
	}


}
