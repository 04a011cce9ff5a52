package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.action.MirrorCommand;
import com.elvovex.lib.ui.buttons.Action;

/**
 * Mirrors the document vertically as an undoable command.
 */
class FlipVerticalAction implements Action {

	final EditorWindow window;

	FlipVerticalAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		window.document.addCommand(new MirrorCommand(false));
	}

}
