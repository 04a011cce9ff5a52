/*
 * Background task that sends a null, error-only report, so the application keeps running. It then
 * posts ReportSubmittedTask to the UI thread to close its progress dialog.
 */
package com.elvovex.lib.boot.plaf.impl.runtime;

import com.elvovex.lib.base.layout.ProgressHandle;
import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.io.base.DelayedAction;

class SubmitTask extends DelayedAction {

	final ReportPromptListener listener;
	final ProgressHandle submitting;
	
	SubmitTask(ReportPromptListener listener, ProgressHandle submitting) {
		this.listener = listener;
		this.submitting = submitting;
	}
	
	@Override
	public void run() {
		CrashReporter.sendReport(null);

		BootSettings.app.runOnUiThread(new ReportSubmittedTask(this));
	}
	
}
