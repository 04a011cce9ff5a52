package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;

/**
 * Continuation of LayerWindow's close check: once the user chose to continue despite unsaved
 * changes (TimelineUtils.confirmUnsavedChanges), the window's DelayedRefresh is scheduled, which
 * closes the program.
 */
class QuitConfirmTask extends ThreadSafeTask {

	final LayerWindow window;

	QuitConfirmTask(LayerWindow window) {
		this.window = window;
	}

	@Override
	public void onComplete() {
		BootController.systemInfo.schedule(new DelayedRefresh(window));
	}

}
