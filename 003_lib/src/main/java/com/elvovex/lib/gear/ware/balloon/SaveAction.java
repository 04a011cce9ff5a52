package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Saves the document to its current file, showing a progress text.
 */
class SaveAction implements Action {

	final EditorWindow window;

	SaveAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TimelineUtils.saveWithProgress(window.document);
	}

}
