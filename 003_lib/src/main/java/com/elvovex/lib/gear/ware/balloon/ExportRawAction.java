/*
 * Menu action that exports the window's current document through TimelineUtils, with RawFormat.RAW
 * as the target format.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.system.graphics.format.RawFormat;
import com.elvovex.lib.ui.buttons.Action;

class ExportRawAction implements Action {
	
	final EditorWindow window;

	ExportRawAction(EditorWindow window) {
		this.window = window;
	}
	
	@Override
	public void run() {
		TimelineUtils.exportTo(window.document, RawFormat.RAW);
	}

}
