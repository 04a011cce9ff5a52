package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Opens the insert-frames dialog; the chosen range is inserted into the timeline as an undoable command.
 */
class InsertAction implements Action {

	final EditorWindow window;

	InsertAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		InsertFramesCommand.create(new InsertRangeHandler(this), window.document.document());
	}

}
