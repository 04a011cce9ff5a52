package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Undoes the last step of the document (scheduled; see DrawController.undo).
 */
class UndoAction implements Action {

	// the parent that owns us
	final EditorWindow owner;

	UndoAction(EditorWindow owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.document.undo();
	}

}
