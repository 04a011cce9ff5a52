package com.elvovex.lib.boot.plaf.impl.runtime;

import com.elvovex.lib.base.layout.widget.control.basic.Button;
import com.elvovex.lib.base.layout.widget.control.basic.ButtonAction;
import com.elvovex.lib.base.layout.widget.style.EnableState;

// actions
final class SubmitReportAction extends ButtonAction {
	
	final Button submitButton;
	final Button quitButton;
	final String report;
	
	SubmitReportAction(Button submit, Button quit, String text) {
		this.submitButton = submit;
		this.quitButton = quit;
		this.report = text;
	}

	@Override
	public void perform() {
		// Disables both buttons before sending so a report cannot be sent twice and quit cannot
		// race the send.
		submitButton.setState(EnableState.DISABLED);
		quitButton.setState(EnableState.DISABLED);
		// Passes a non-null report, so sending ends the application.
		CrashReporter.sendReport(report);
	}
}
