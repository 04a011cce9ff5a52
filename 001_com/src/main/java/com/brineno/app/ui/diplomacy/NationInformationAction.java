/*
 * A callback that, when run, fires the selection listener of the owning send-message dialog's
 * target choice again, as if that target had just been picked.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.gui.container.Callback;

class NationInformationAction implements Callback {
	
	// data //
	
	final SendMessageDialog owner;
	
	// init //
	
	NationInformationAction(SendMessageDialog owner) {
		this.owner = owner;
	}
	
	// implementation //

	@Override
	public void run() {
		owner.targetChoice.getListener().onSelect();
	}

}
