/*
 * Action whose start opens LocaleSelectWindow for the owning panel's translation cache.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ReportAction extends HandleAdapter {

	final AdministrationPanel owner;
	
	ReportAction(AdministrationPanel owner) {
		this.owner = owner;
	}
	
	// -- HandleAdapter --
	
	@Override
	public void start() {
		LocaleSelectWindow.show(owner.translation);
	}
	
}
