/*
 * Reacts to the header button: it passes closeComponent to Tutorials.show, then calls onCancel on
 * the owning panel's listener.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CloseAction extends HandleAdapter {
	
	final NationOptionsPanel owner;
	
	CloseAction(NationOptionsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
		Tutorials.show(owner.closeComponent);
		owner.listener.onCancel();
	}

}
