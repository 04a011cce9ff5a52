package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Quits the application after the unsaved-changes check.
 */
class ExitAction implements Action {

	final EditorWindow window;

	ExitAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TimelineUtils.confirmUnsavedChanges(new ExitTask(this), window.document);
	}

}
