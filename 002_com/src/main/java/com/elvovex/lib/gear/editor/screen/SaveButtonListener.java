/*
 * Pressing Save disables the button and sets paused under the lock; runTraining passes the flag to
 * the next step and then schedules EnableSaveTask to undo both.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.kit.style.ButtonMode;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class SaveButtonListener extends AbstractImageButtonListener {

	final Trainer owner;

	SaveButtonListener(Trainer owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onRelease() {
		owner.saveButton.setMode(ButtonMode.DISABLED);
		synchronized (owner.lock) {
			owner.paused = true;
		}
	}

}
