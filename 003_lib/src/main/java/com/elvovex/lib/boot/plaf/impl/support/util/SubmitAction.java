package com.elvovex.lib.boot.plaf.impl.support.util;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Internal crash report submit class.
 *
 */
class SubmitAction extends HandleAdapter {

	/**
	 * Submit action for the crash dialog; holds both buttons so it can lock them while sending.
	 */
	final Handle submitButton;
	final Handle quitButton;
	final String report;

	SubmitAction(Handle submitButton, Handle quitButton, String report) {
		this.submitButton = submitButton;
		this.quitButton = quitButton;
		this.report = report;
	}

	@Override
	public void start() {
		// don't allow quit nor to submit twice
		submitButton.propagateState(Enablement.DISABLED);
		// Disabling before sending keeps a second click from sending again or quitting mid-send.
		quitButton.propagateState(Enablement.DISABLED);

		// send the report
		CrashReport.sendReport(report);
	}
	
}
