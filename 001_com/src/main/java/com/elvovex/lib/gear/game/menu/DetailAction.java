/*
 * Turns a perform on the resume view into a call to the owner listener's onOpen.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gear.panel.Action;

class DetailAction implements Action {
	
	final NationOptionsPanel owner;
	
	DetailAction(NationOptionsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void perform() {
		owner.listener.onOpen();
	}
	
}
