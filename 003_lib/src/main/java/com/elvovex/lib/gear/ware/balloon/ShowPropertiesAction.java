package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.control.bitmap.render.GifExport;
import com.elvovex.lib.ui.buttons.Action;

/**
 * Exports the document as an animated GIF.
 */
class ShowPropertiesAction implements Action {

	final EditorWindow window;

	ShowPropertiesAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TimelineUtils.exportTo(window.document, GifExport.TYPE);
	}

}
