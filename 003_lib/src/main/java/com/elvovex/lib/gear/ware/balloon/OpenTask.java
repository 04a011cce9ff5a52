/*
 * Once completed, starts loading from the document's folder through LoadingHelper, with a
 * ReplaceLayerAction built around this task.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;

class OpenTask extends ThreadSafeTask {
	
	final OpenAction2 action;

	OpenTask(OpenAction2 action) {
		super();
		this.action = action;
	}

	@Override
	public void onComplete() {
		// now open it
		LoadingHelper.load(new ReplaceLayerAction(this), action.window.document.getFolder());
	}

}
