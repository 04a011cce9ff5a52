package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Item;

/**
 * Menu item enabled only while the owner's document is not empty, as the other document menu
 * items.
 */
class InspectItem extends Item {

	// the parent that owns us
	final EditorWindow owner;

	InspectItem(EditorWindow owner, CharSequence name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public boolean isEnabled() {
		return !owner.document.isEmpty();
	}

}
