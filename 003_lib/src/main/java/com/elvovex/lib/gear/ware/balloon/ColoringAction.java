package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Opens the colour adjustment dialog on the document; the adjusted copy is applied as an undoable
 * command.
 */
class ColoringAction implements Action {

	final EditorWindow window;

	ColoringAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		AdjustmentWidget.create(new ColoringHandler(this), window.document.document());
	}

}
