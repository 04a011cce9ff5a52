/*
 * UI-thread task that asks whether to send the log output to the developer. Its Submit and Cancel
 * buttons come in the order that fixes the IDs ReportPromptListener checks.
 */
package com.elvovex.lib.boot.plaf.impl.runtime;

import com.elvovex.lib.base.layout.Dialogs;
import com.elvovex.lib.base.layout.widget.style.DialogType;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.boot.io.base.DelayedAction;

final class ReportPromptTask extends DelayedAction {

	/**
	 * Posted by CrashReporter.dismiss through runOnUiThread.
	 */
	@Override
	public void run() {
		// show error reporter prompt
		Dialogs.showDialog(DialogType.INQUIRY, 
			Localizer.get("ErrorReporter[i18n]: Error Reporter"), 
			Localizer.get("ErrorReporterETC[i18n]: Do you want to submit the application's log output to the developer to look at and fix bugs?"), 
			new ReportPromptListener(this), 
			new CharSequence[]{Localizer.get("Submit[i18n]: Submit"), Localizer.get("Cancel[i18n]: Cancel")}
		);
	}
	
}
