package com.elvovex.lib.gear.ware.translation;

/**
 * Opens the locale edit window for the panel's translation.
 */
class ShowDialogAction extends com.elvovex.lib.app.ui.dropdown.HandleAdapter {
	
	final AdministrationPanel owner;
	
	
	ShowDialogAction(AdministrationPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		LocaleEditWindow.show(owner.translation);
	}
	
}
