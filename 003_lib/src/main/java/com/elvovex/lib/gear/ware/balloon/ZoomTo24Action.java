package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.AnimationWriter;
import com.elvovex.lib.ui.buttons.Action;

/**
 * Exports the document as an MP4 movie at 24 frames per second.
 */
class ZoomTo24Action implements Action {

	final EditorWindow window;

	ZoomTo24Action(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TimelineUtils.exportTo(window.document, AnimationWriter.signature, 24.0f);
	}

}
