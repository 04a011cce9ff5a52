package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Item;

/**
 * Menu item enabled only while the owner's document is not empty, as the other document menu
 * items.
 */
class ColoringItem extends Item {

	// the parent that owns us
	final EditorWindow owner;

	ColoringItem(EditorWindow owner, CharSequence name, char shortcutKey) {
		super(name, shortcutKey);
		this.owner = owner;
	}

	@Override
	public boolean isEnabled() {
		return !owner.document.isEmpty();
	}

}
