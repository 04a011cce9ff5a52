/*
 * Click handler for the messages indicator: forwards the click to the panel listener's
 * showMessages.
 */
package com.brineno.app.diplomacy2;

import com.elvovex.lib.gear.game.menu.SelectionListener;

class NotifyMessages implements SelectionListener {

	final HappinessPanel owner;
	
	NotifyMessages(HappinessPanel panel) {
		this.owner = panel;
	}
	
	@Override
	public void onSelect() {
		this.owner.listener4.showMessages();
	}
}
