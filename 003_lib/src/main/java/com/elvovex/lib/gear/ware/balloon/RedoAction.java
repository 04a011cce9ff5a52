package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Redoes the last undone step of the document (scheduled; see DrawController.redo).
 */
class RedoAction implements Action {

	// the parent that owns us
	final EditorWindow owner;

	RedoAction(EditorWindow owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.document.redo();
	}

}
