/*
 * Listens to the run button and toggles between starting and stopping. It uses the rounds list's
 * DISABLED state as the "a run is active" signal, because starting disables the list and
 * CompletionTask re-enables it.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.control.BootController;

class StartStopAction extends HandleAdapter {
	
	final TrainingPanel parent;
	
	StartStopAction(TrainingPanel parent) {
		this.parent = parent;
	}
	
	@Override
	public void start() {
		// When a run is active, it only sets stopRequested under the lock and disables the button.
		// trainRounds then notices the flag after the current step and leaves its loops.
		if (parent.roundsList.getState() == Enablement.DISABLED) {
			// stopping the game
			parent.runButton.receiveEvent(Enablement.DISABLED);
			synchronized (parent.lock) {
				parent.stopRequested = true;
			}
		} else {
			// starting the game
			parent.roundsList.receiveEvent(Enablement.DISABLED);
			parent.runButton.setSequence(Messages.translate("Stop[i18n]: Stop"));
			parent.saveButton.receiveEvent(Enablement.ENABLED);

			// RoundTask reads the selected index after the list has been disabled and then calls
			// trainRounds.
			BootController.systemInfo.post(new RoundTask(this));
		}
	}
	
}
