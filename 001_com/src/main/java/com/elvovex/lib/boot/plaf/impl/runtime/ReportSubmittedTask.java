/*
 * UI-thread step that runs once SubmitTask has sent the report: it closes that task's progress
 * dialog and shows a success message asking for an email to the region's developer address.
 */
package com.elvovex.lib.boot.plaf.impl.runtime;

import com.elvovex.lib.base.layout.Dialogs;
import com.elvovex.lib.base.layout.widget.style.DialogType;
import com.elvovex.lib.base.platform.locale.region.RegionProvider;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.boot.io.base.DelayedAction;

class ReportSubmittedTask extends DelayedAction {

	final SubmitTask submitTask;
	
	ReportSubmittedTask(SubmitTask submitTask) {
		this.submitTask = submitTask;
	}
	
	@Override
	public void run() {
		submitTask.submitting.close();
		
		// The address fills {0} twice, once as the mailto link target and once as its visible
		// text.
		Dialogs.showMessage(DialogType.SUCCESS, 
			Localizer.get("ReportSubmitted[i18n]: Report Submitted"), 
			Localizer.format("ReportSubmittedAlsoEmailXETC[i18n]: The error report has been submitted to the developer. Please also send an email to {LINK:mailto:{0}}{0}{/LINK} and provide additional details.", RegionProvider.get().getPublisher().getContact().getDeveloper().getEmail()));
	}
	
}
