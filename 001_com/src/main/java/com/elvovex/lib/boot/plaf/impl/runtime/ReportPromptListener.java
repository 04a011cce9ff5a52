/*
 * Handles the answer to the error-report prompt. On Submit it shows a progress dialog and starts a
 * background SubmitTask holding that handle; Cancel and closing do nothing.
 */
package com.elvovex.lib.boot.plaf.impl.runtime;

import com.elvovex.lib.layout.CompletionListener;
import com.elvovex.lib.base.layout.Dialogs;
import com.elvovex.lib.base.layout.ProgressHandle;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.boot.core.BootSettings;

class ReportPromptListener implements CompletionListener {

	final ReportPromptTask prompt;
	
	ReportPromptListener(ReportPromptTask prompt) {
		this.prompt = prompt;
	}
	
	// CompletionListener...
	
	@Override
	public void closed() {
		// not used
	}
	
	@Override
	public void selected(int buttonID) {
		// ID 0 is the first label, Submit, in the button array of ReportPromptTask.
		if (buttonID == 0) {
			// submit!
			ProgressHandle submitting = Dialogs.showProgress(Localizer.get("submitting[i18n]: submitting") + "...");
			BootSettings.app.runInBackground(new SubmitTask(this, submitting));
		}
	}

}
