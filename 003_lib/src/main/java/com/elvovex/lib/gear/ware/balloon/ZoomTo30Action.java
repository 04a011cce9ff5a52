package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.AnimationWriter;
import com.elvovex.lib.ui.buttons.Action;

/**
 * Exports the document as an MP4 movie at 30 frames per second.
 */
class ZoomTo30Action implements Action {

	final EditorWindow window;

	ZoomTo30Action(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TimelineUtils.exportTo(window.document, AnimationWriter.signature, 30.0f);
	}

}
