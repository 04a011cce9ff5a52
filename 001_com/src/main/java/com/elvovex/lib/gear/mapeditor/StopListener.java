/*
 * Used as the dialog's close action. It sets exitRequested under the lock, which ends trainRounds
 * after its current step and suppresses the completion dialog.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.ui.buttons.ActionListener2;

class StopListener implements ActionListener2 {
	
	final TrainingPanel parent;
	
	StopListener(TrainingPanel parent) {
		this.parent = parent;
	}

	@Override
	public void onAction() {
		synchronized (parent.lock) {
			parent.exitRequested = true;
		}
	}

}
