package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Asks for a new canvas size; the resize is applied as an undoable command.
 */
class ResizeCanvasAction implements Action {

	final EditorWindow window;

	ResizeCanvasAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		ExportView.create(new ResizeCanvasHandler(this));
	}

}
