package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Copies the selected track's rectangle of the picture to the clipboard.
 */
class CopyAction implements Action {

	// the parent that owns us
	final EditorWindow owner;

	CopyAction(EditorWindow owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.document.commitTransform();
	}

}
