package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.ui.layout.widget.control.button.ClickAction;

class CloseAction extends ClickAction {
	
	final NationOptionsPanel owner;
	
	CloseAction(NationOptionsPanel owner) {
		this.owner = owner;
	}

	/**
	 * The tutorial step is shown before the listener is told to cancel.
	 */
	@Override
	public void execute() {
		Tutorials.show(owner.closeComponent);
		owner.listener.onCancel();
	}

}
