/*
 * Menu action that exports the window's current document through TimelineUtils, with Film.HEADER
 * as the target type.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.film.Film;
import com.elvovex.lib.ui.buttons.Action;

class ExportMovieAction implements Action {
	
	final EditorWindow window;

	ExportMovieAction(EditorWindow window) {
		this.window = window;
	}
	
	@Override
	public void run() {
		TimelineUtils.exportTo(window.document, Film.HEADER);
	}

}
