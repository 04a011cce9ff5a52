/*
 * Receives the award from a row's edit dialog and writes it back into that row's WarePanel, so the
 * row's shown entry is replaced and no row is added.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.gear.ware.achievement.Award;

class AwardEntryListener implements AwardSelectedListener {

	final AwardListListener owner;
	
	AwardEntryListener(AwardListListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(Award award) {
		// set newly created award entry
		this.owner.panel.setEntry(award);
	}
	
}
