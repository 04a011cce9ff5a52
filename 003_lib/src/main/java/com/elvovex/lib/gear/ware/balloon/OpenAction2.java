/*
 * Asks TimelineUtils to confirm unsaved changes in the window's document, passing an OpenTask to
 * continue.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

class OpenAction2 implements Action {
	
	final EditorWindow window;

	OpenAction2(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TimelineUtils.confirmUnsavedChanges(new OpenTask(this), window.document);
	}

}
