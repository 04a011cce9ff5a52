package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.base.layout.widget.state.EnableState;
import com.elvovex.lib.boot.io.base.DelayedAction;

class ResumeTask extends DelayedAction {

	final TrainingPanel parent;
	
	ResumeTask(TrainingPanel parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.saveButton.setState(EnableState.ENABLED);
		// Written without the lock, although the round thread reads it under the lock.
		parent.saveRequested = false;
	}
	
}
