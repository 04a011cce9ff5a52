/*
 * Relays the panel's action callback to the owning dialog's view field, ignoring it while that
 * field is null.
 */
package com.elvovex.lib.gear.profile.view;

class CollectedDataDialogListener implements PersonalDataListener {
	
	final CollectedDataDialog owner;
	
	CollectedDataDialogListener(CollectedDataDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction() {
		if (owner.view != null) {
			owner.view.onAction();
		}
	}
	
}
