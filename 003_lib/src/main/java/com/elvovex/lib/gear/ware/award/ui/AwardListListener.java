/*
 * Row edit handler. When a row's WarePanel reports a change, it opens the create dialog
 * synchronously with that row's current award, and AwardEntryListener writes the result back into
 * the same panel.
 */
package com.elvovex.lib.gear.ware.award.ui;

class AwardListListener implements Notifier {

	final AwardListView owner;
	final WarePanel panel;
	
	AwardListListener(AwardListView owner, WarePanel panel) {
		this.owner = owner;
		this.panel = panel;
	}
	
	@Override
	public void onChanged() {
		CreateDialog.createWare(new AwardEntryListener(this), this.owner.ware, this.panel.getEntry());
	}

}
