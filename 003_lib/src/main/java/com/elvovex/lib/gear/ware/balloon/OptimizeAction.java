package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Opens the optimize overlay on the document; the optimized document is applied as an undoable
 * command.
 */
class OptimizeAction implements Action {

	final EditorWindow window;

	OptimizeAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		OverlayWidget.create(new OptimizeHandler(this), window.document.document(), true);
	}

}
