/*
 * Click handler for the inquiries indicator: forwards the click to the panel listener's
 * showInquiries.
 */
package com.brineno.app.diplomacy2;

import com.elvovex.lib.gear.game.menu.SelectionListener;

class NotifyInquiries implements SelectionListener {

	final HappinessPanel owner;
	
	NotifyInquiries(HappinessPanel panel) {
		this.owner = panel;
	}
	
	@Override
	public void onSelect() {
		this.owner.listener4.showInquiries();
	}
}
