package com.elvovex.lib.loader;

import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;

/**
 * Waits for the running load on behalf of LoaderStatus.runWhenReady: closes the progress notice
 * when the load ends, then runs the task, or shows the error of a failed load.
 */
final class ReadyNoticeListener extends VoidCallback {

	final OptionMenu notice;
	final Task callback;

	ReadyNoticeListener(OptionMenu notice, Task callback) {
		this.notice = notice;
		this.callback = callback;
	}

	@Override
	public void succeed() {
		// The notice is closed before the task runs so it does not linger.
		if (notice != null) {
			notice.close();
		}
		callback.complete();
	}

	@Override
	public void fail(Exception e) {
		if (notice != null) {
			notice.close();
		}
		Alerts.showError(e);
	}

}
