/*
 * UI-thread task run after SubmitTask has sent an error report. It refreshes the progress text
 * block that SubmitTask carries, then shows a success dialog asking the user to also write to the
 * license's first email address, which is inserted as {0} into a mailto link.
 */
package com.elvovex.lib.boot.plaf.impl.support.util;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.app.info.SoftwareHolder;
import com.elvovex.lib.text.Messages;

/**
 * Internal crash report success task.
 *
 */
class ReportSubmittedTask extends ScheduledWork {

	final SubmitTask submitTask;
	
	ReportSubmittedTask(SubmitTask submitTask) {
		this.submitTask = submitTask;
	}

	@Override
	public void run() {
		// close old
		submitTask.progress.refresh();
		
		// inform the user
		CharSequence submitTitle = Messages.translate("ReportSubmitted[i18n]: Report Submitted");
		String submitText = Messages.translateFormat("ReportSubmittedAlsoEmailXETC[i18n]: The error report has been submitted to the developer. Please also send an email to {LINK:mailto:{0}}{0}{/LINK} and provide additional details.", SoftwareHolder.get().getInfo().getLicense().getFirstEmail().getAddress());
		Alerts.showDialog(MessageType.SUCCESS, submitTitle, submitText);
	}

}
