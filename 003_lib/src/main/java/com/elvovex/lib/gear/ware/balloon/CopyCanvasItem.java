package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Item;

/**
 * Menu item enabled while the document has content to copy.
 */
class CopyCanvasItem extends Item {

	// the parent that owns us
	final EditorWindow owner;

	CopyCanvasItem(EditorWindow owner, CharSequence name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public boolean isEnabled() {
		return owner.document.hasContent();
	}

}
