package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Item;

/**
 * Menu item with a shortcut key, enabled while a handle (track) is selected, which is what Copy takes.
 */
class CopyItem extends Item {

	// the parent that owns us
	final EditorWindow owner;

	CopyItem(EditorWindow owner, CharSequence name, char shortcutKey) {
		super(name, shortcutKey);
		this.owner = owner;
	}

	@Override
	public boolean isEnabled() {
		return owner.document.hasActiveHandle();
	}

}
