/*
 * Asks TimelineUtils to confirm unsaved changes in the window's document, passing a NewFileTask to
 * continue.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

class NewFileAction implements Action {
	
	final EditorWindow window;

	NewFileAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TimelineUtils.confirmUnsavedChanges(new NewFileTask(this), window.document);
	}

}
