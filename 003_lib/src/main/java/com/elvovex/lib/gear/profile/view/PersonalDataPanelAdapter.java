/*
 * Bridges an erase confirmation to the panel: it notifies the panel's listener first, then
 * refreshes the panel's button.
 */
package com.elvovex.lib.gear.profile.view;

class PersonalDataPanelAdapter implements EraseConfirmListener {

	final PersonalDataPanel panel;

	PersonalDataPanelAdapter(PersonalDataPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onConfirm() {
		this.panel.listener.onAction();
		this.panel.button.refresh();
	}
	
}
