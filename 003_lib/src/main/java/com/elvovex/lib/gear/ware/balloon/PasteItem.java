package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Item;

/**
 * Menu item enabled while the clipboard holds a bitmap to paste.
 */
class PasteItem extends Item {

	// the parent that owns us
	final EditorWindow owner;

	PasteItem(EditorWindow owner, CharSequence name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public boolean isEnabled() {
		return owner.document.hasPendingTask();
	}

}
