package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.AnimationWriter;
import com.elvovex.lib.ui.buttons.Action;

/**
 * Exports the document as an MP4 movie at 25 frames per second.
 */
class ZoomTo25Action implements Action {

	final EditorWindow window;

	ZoomTo25Action(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TimelineUtils.exportTo(window.document, AnimationWriter.signature, 25.0f);
	}

}
