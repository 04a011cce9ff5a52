/*
 * Callback for the ReportPrompt dialog. On Submit (index 0) it creates a "submitting..." text
 * block and runs SubmitTask in the background with it; Cancel and dismissal do nothing.
 */
package com.elvovex.lib.boot.plaf.impl.support.util;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

/**
 * Internal crash report submit prompt listener class.
 *
 */
class SubmitPromptListener implements AlertCallback {

	final ReportPrompt prompt;

	SubmitPromptListener(ReportPrompt prompt) {
		this.prompt = prompt;
	}
	
	@Override
	public void onResult(int value) {
		if (value == 0) { // submit crash report?
			TextBlock text = Alerts.createText((CharSequence) (Messages.translate("submitting[i18n]: submitting") + "..."));
			// submit crash report asynchronously
			BootController.systemInfo.runInBackground(new SubmitTask(this, text));
		}
	}

	@Override
	public void onDismiss() {
	}
		
}
