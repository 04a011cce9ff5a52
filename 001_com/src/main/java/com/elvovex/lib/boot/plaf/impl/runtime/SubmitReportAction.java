/*
 * Submit action for the crash screen: it disables the submit and quit buttons, then sends the
 * stack trace text given at construction.
 */
package com.elvovex.lib.boot.plaf.impl.runtime;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.base.layout.widget.control.basic.ButtonAction;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.plaf.impl.support.util.CrashReport;

// actions
final class SubmitReportAction extends ButtonAction {
	
	final Handle submitButton;
	final Handle quitButton;
	final String report;
	
	SubmitReportAction(Handle submit, Handle quit, String text) {
		this.submitButton = submit;
		this.quitButton = quit;
		this.report = text;
	}

	@Override
	public void perform() {
		// Disabling first stops repeated presses while the report is being sent.
		submitButton.setState(Enablement.DISABLED);
		quitButton.setState(Enablement.DISABLED);
		CrashReport.sendReport(report);
	}
}
