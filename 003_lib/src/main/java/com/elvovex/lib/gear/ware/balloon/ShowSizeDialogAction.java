package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.PngEncoder;
import com.elvovex.lib.ui.buttons.Action;

/**
 * Exports the selected frame (the document at the current position) as a single image.
 */
class ShowSizeDialogAction implements Action {

	final EditorWindow window;

	ShowSizeDialogAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TimelineUtils.exportTo(window.document, PngEncoder.signature);
	}

}
