/*
 * Panel listener that the province info dialog hands to DialogPanel. On perform it shows a
 * tutorial mission step, then forwards to the dialog's listener.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class ProvinceInfoCloser implements PanelListener {

	final ProvinceInfoListener dialog;
	
	ProvinceInfoCloser(ProvinceInfoListener listener) {
		this.dialog = listener;
	}
	
	@Override
	public void perform() {
		Tutorials.show(TutorialMissions.reservedAction4);
		dialog.perform();
	}
	
}
