package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Copies the whole canvas at the current position to the clipboard.
 */
class CopyCanvasAction implements Action {

	// the parent that owns us
	final EditorWindow owner;

	CopyCanvasAction(EditorWindow owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.document.flush();
	}

}
