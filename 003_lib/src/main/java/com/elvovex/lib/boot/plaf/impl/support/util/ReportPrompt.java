/*
 * UI-thread task, scheduled by CrashReport.pop, that shows an inquiry dialog asking whether to
 * submit the log. Button index 0 is Submit and 1 is Cancel, and SubmitPromptListener acts only on
 * index 0.
 */
package com.elvovex.lib.boot.plaf.impl.support.util;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.text.Messages;

/**
 * System scheduler crash prompt code.
 *
 */
class ReportPrompt extends ScheduledWork {

	@Override
	public void run() {
		// crash reporting prompt
		CharSequence reporterTitle = Messages.translate("ErrorReporter[i18n]: Error Reporter");
		String reporterText = Messages.translate("ErrorReporterETC[i18n]: Do you want to submit the application's log output to the developer to look at and fix bugs?");
		CharSequence[] submitValues =
				new CharSequence[] {
						Messages.translate("Submit[i18n]: Submit"),
						Messages.translate("Cancel[i18n]: Cancel")};
		Alerts.showDialog(MessageType.INQUIRY, reporterTitle, reporterText, new SubmitPromptListener(this), submitValues);
	}
	
}
