package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.AnimationWriter;
import com.elvovex.lib.ui.buttons.Action;

/**
 * Exports the document as an MP4 movie at its default frame rate.
 */
class ShowProgressAction implements Action {

	final EditorWindow window;

	ShowProgressAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TimelineUtils.exportTo(window.document, AnimationWriter.signature, AnimationWriter.getTimeScale(window.document.document()));
	}

}
