/*
 * Background task that sends a report without a trace through sendReport(null), which leaves the
 * app running. It then schedules ReportSubmittedTask on the UI thread, whether the HTTP send or
 * the mailto fallback was used.
 */
package com.elvovex.lib.boot.plaf.impl.support.util;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.dialog.TextBlock;

/**
 * Internal crash report submit task.
 *
 */
class SubmitTask extends ScheduledWork {

	final SubmitPromptListener listener;
	final TextBlock progress;
	
	SubmitTask(SubmitPromptListener listener, TextBlock progress) {
		this.listener = listener;
		this.progress = progress;
	}
		
	@Override
	public void run() {
		// send the crash report
		CrashReport.sendReport(null);
		BootController.systemInfo.runOnUiThread(new ReportSubmittedTask(this));
	}
	
}
