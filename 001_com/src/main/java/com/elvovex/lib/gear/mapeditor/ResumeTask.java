/*
 * Posted by trainRounds after a step that ran with saveGame set. It re-enables the save button and
 * clears saveRequested so another save can be requested.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class ResumeTask extends ScheduledWork {

	final TrainingPanel parent;
	
	ResumeTask(TrainingPanel parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.saveButton.receiveEvent(Enablement.ENABLED);
		parent.saveRequested = false;
	}
	
}
