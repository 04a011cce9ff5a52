/*
 * Menu action that exports the window's current document through TimelineUtils, with Clip.TAG as
 * the target type.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.film.Clip;
import com.elvovex.lib.ui.buttons.Action;

class ExportPngAction implements Action {
	
	final EditorWindow window;

	ExportPngAction(EditorWindow window) {
		this.window = window;
	}
	
	@Override
	public void run() {
		TimelineUtils.exportTo(window.document, Clip.TAG);
	}

}
