package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Asks for a file and saves the document there.
 */
class SaveAsAction implements Action {

	final EditorWindow window;

	SaveAsAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TimelineUtils.saveInBackground(window.document);
	}

}
