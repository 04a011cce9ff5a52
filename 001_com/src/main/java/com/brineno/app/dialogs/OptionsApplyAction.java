package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.Toggle;

/**
 * Copies the seven check box states into the editor settings when the parameters dialog is
 * applied.
 */
class OptionsApplyAction extends HandleAdapter {

	final ParametersDialog parentDialog;
	final CheckBox firstToggle;
	final com.brineno.app.editor.MapEditor settings;
	final CheckBox secondToggle;
	final CheckBox thirdToggle;
	final CheckBox fourthToggle;
	final CheckBox fifthToggle;
	final CheckBox sixthToggle;
	final CheckBox seventhToggle;

	OptionsApplyAction(ParametersDialog parentDialog, CheckBox firstToggle, com.brineno.app.editor.MapEditor settings, CheckBox secondToggle, CheckBox thirdToggle, CheckBox fourthToggle, CheckBox fifthToggle, CheckBox sixthToggle, CheckBox seventhToggle) {
		this.parentDialog = parentDialog;
		this.firstToggle = firstToggle;
		this.settings = settings;
		this.secondToggle = secondToggle;
		this.thirdToggle = thirdToggle;
		this.fourthToggle = fourthToggle;
		this.fifthToggle = fifthToggle;
		this.sixthToggle = sixthToggle;
		this.seventhToggle = seventhToggle;
	}

	@Override
	public void start() {
		// Any failure from a setter is shown as an error and the dialog stays open, since close is
		// skipped.
		try {
			boolean checked1 = firstToggle.isChecked();
			settings.setFirstOption(checked1);
			boolean checked2 = secondToggle.isChecked();
			settings.setSecondOption(checked2);

			// The last five toggles are read first and then handed over in a single call, in this
			// fixed order.
			boolean checked3 = thirdToggle.isChecked();
			boolean checked4 = fourthToggle.isChecked();
			boolean checked5 = fifthToggle.isChecked();
			boolean checked6 = sixthToggle.isChecked();
			boolean checked7 = seventhToggle.isChecked();
			settings.setOtherOptions(checked3, checked4, checked5, checked6, checked7);

			// done: finish up...
			parentDialog.close();
			
		} catch (Exception e) {
			com.elvovex.lib.ui.layout.Dialogs.showError(e);
		}
	}

}
