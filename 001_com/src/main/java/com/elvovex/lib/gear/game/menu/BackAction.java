/*
 * Reacts to the center button: it passes centerComponent to Tutorials.show, then calls onAccept on
 * the owning panel's listener.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class BackAction extends HandleAdapter {
	
	final NationOptionsPanel owner;

	BackAction(NationOptionsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
		Tutorials.show(owner.centerComponent);
		owner.listener.onAccept();
	}

}
