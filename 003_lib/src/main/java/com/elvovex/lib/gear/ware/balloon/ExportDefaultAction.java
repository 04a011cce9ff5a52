/*
 * Menu action that exports the window's current document through TimelineUtils, using the Toon
 * type as the target format.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.film.Toon;
import com.elvovex.lib.ui.buttons.Action;

class ExportDefaultAction implements Action {
	
	final EditorWindow window;

	ExportDefaultAction(EditorWindow window) {
		this.window = window;
	}
	
	@Override
	public void run() {
		TimelineUtils.exportTo(window.document, Toon.toonType);
	}

}
