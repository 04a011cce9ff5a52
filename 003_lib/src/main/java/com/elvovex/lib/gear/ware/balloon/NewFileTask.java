/*
 * Once completed, opens ExportView with a NewFileCallback, so the chosen kind and size reach the
 * window's document.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;

class NewFileTask extends ThreadSafeTask {
	
	final NewFileAction action;

	NewFileTask(NewFileAction action) {
		this.action = action;
	}

	@Override
	public void onComplete() {
		ExportView.create(new NewFileCallback(this));
	}

}
