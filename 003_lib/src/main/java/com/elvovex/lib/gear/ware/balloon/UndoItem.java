package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Item;

/**
 * Menu item with a shortcut key, enabled while the document has a step to undo.
 */
class UndoItem extends Item {

	// the parent that owns us
	final EditorWindow owner;

	UndoItem(EditorWindow owner, CharSequence name, char shortcutKey) {
		super(name, shortcutKey);
		this.owner = owner;
	}

	@Override
	public boolean isEnabled() {
		return owner.document.canUndo();
	}

}
