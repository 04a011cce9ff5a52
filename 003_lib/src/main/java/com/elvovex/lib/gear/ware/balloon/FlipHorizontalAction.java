package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.action.MirrorCommand;
import com.elvovex.lib.ui.buttons.Action;

/**
 * Mirrors the document horizontally as an undoable command.
 */
class FlipHorizontalAction implements Action {

	final EditorWindow window;

	FlipHorizontalAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		window.document.addCommand(new MirrorCommand(true));
	}

}
