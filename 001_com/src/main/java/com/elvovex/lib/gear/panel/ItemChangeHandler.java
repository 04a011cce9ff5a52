/*
 * Adapts the badge's ResultHandler callback to SelectionEvents, reporting every result as a node
 * change and ignoring the node argument.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.game.director.GearHandleBase;

class ItemChangeHandler implements ResultHandler {

	final DefaultSelectionView owner;
	final SelectionEvents events;

	ItemChangeHandler(DefaultSelectionView owner, SelectionEvents events) {
		this.owner = owner;
		this.events = events;
	}
	
	@Override
	public void handle(GearHandleBase node) {
		events.onNodeChanged();
	}

}
