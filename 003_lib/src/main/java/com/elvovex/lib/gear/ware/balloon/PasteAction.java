package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Pastes the clipboard bitmap into the document.
 */
class PasteAction implements Action {

	// the parent that owns us
	final EditorWindow owner;

	PasteAction(EditorWindow owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.document.paste();
	}

}
