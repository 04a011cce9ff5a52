/*
 * Menu action that exports the window's current document through TimelineUtils, using the Picture2
 * content type as the target.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.ui.buttons.Action;

class ExportAnimationAction implements Action {
	
	final EditorWindow window;

	ExportAnimationAction(EditorWindow window) {
		this.window = window;
	}
	
	@Override
	public void run() {
		TimelineUtils.exportTo(window.document, Picture2.contentType);
	}

}
