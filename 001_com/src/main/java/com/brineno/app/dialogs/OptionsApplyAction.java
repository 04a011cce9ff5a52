/*
 * Copies seven toggle states into the editor when Apply is pressed, then closes the parameters
 * dialog.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.Toggle;

class OptionsApplyAction extends HandleAdapter {

	final ParametersDialog parentDialog;
	final Toggle firstToggle;
	/**
	 * This field is the editor that receives every setting.
	 */
	final com.brineno.app.editor.MapEditor settings;
	final Toggle secondToggle;
	final Toggle thirdToggle;
	final Toggle fourthToggle;
	final Toggle fifthToggle;
	final Toggle sixthToggle;
	final Toggle seventhToggle;

	OptionsApplyAction(ParametersDialog parentDialog, Toggle firstToggle, com.brineno.app.editor.MapEditor settings, Toggle secondToggle, Toggle thirdToggle, Toggle fourthToggle, Toggle fifthToggle, Toggle sixthToggle, Toggle seventhToggle) {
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
		// If a setter throws, the error is shown and the dialog stays open; settings applied
		// before the failure stay applied.
		try {
			// Fog of war and commando are each set right after their own toggle is read.
			boolean checked1 = firstToggle.isChecked();
			settings.setFogOfWar(checked1);
			boolean checked2 = secondToggle.isChecked();
			settings.setCommando(checked2);

			// The last five toggles go to setTravelRules together, third through seventh in order,
			// so swapping constructor arguments changes which rule each box controls.
			boolean checked3 = thirdToggle.isChecked();
			boolean checked4 = fourthToggle.isChecked();
			boolean checked5 = fifthToggle.isChecked();
			boolean checked6 = sixthToggle.isChecked();
			boolean checked7 = seventhToggle.isChecked();
			settings.setTravelRules(checked3, checked4, checked5, checked6, checked7);

			// done: finish up...
			parentDialog.close();
			
		} catch (Exception e) {
			Alerts.showError(e);
		}
	}

}
