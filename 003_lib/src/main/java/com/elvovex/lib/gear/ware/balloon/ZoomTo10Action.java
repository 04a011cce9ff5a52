package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.AnimationWriter;
import com.elvovex.lib.ui.buttons.Action;

/**
 * Exports the document as an MP4 movie at 10 frames per second.
 */
class ZoomTo10Action implements Action {

	final EditorWindow window;

	ZoomTo10Action(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TimelineUtils.exportTo(window.document, AnimationWriter.signature, 10.0f);
	}

}
