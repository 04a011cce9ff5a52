package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Closes the document (resets it to empty) after the unsaved-changes check.
 */
class CloseDocumentAction implements Action {

	final EditorWindow window;

	CloseDocumentAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TimelineUtils.confirmUnsavedChanges(new CloseDocumentTask(this), window.document);
	}

}
