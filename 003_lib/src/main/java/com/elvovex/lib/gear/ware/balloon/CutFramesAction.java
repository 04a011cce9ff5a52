package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Opens the cut-frames dialog; the chosen range is removed from the timeline as an undoable command.
 */
class CutFramesAction implements Action {

	final EditorWindow window;

	CutFramesAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		CutFramesCommand.create(new CutFramesRangeHandler(this), window.document.document());
	}

}
