/*
 * Adapts the image panel's change callback to SelectionEvents.onItemChanged and drops the item;
 * listeners read the item back from their owner.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.game.director.GearHandle;

class ItemSelectHandler implements ImageChangeListener {

	final DefaultSelectionView owner;
	final SelectionEvents events;

	ItemSelectHandler(DefaultSelectionView owner, SelectionEvents events) {
		this.owner = owner;
		this.events = events;
	}
	
	@Override
	public void onImageChanged(GearHandle item) {
		events.onItemChanged();
	}
	
}
