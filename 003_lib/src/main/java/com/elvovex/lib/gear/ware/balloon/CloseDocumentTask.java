package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;

/**
 * Resets the document once the unsaved-changes check has passed.
 */
class CloseDocumentTask extends ThreadSafeTask {

	final CloseDocumentAction action;

	CloseDocumentTask(CloseDocumentAction action) {
		this.action = action;
	}

	@Override
	public void onComplete() {
		action.window.document.reset();
	}

}
