package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Item;

/**
 * Menu item with a shortcut key, enabled only for a changed document that has a frame.
 */
class SelectionEnabler extends Item {

	// the parent that owns us
	final EditorWindow owner;
	
	SelectionEnabler(EditorWindow owner, CharSequence name, char shortcutKey) {
		super(name, shortcutKey);
		this.owner = owner;
	}

	@Override
	public boolean isEnabled() {
		// Both conditions must hold: a frame must exist and there must be unsaved edits.
		return (owner.document.getTempFile() != null) && (!owner.document.isUnchanged());
	}

}
