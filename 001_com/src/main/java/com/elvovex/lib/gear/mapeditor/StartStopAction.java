package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.base.layout.widget.control.basic.ClickAction;
import com.elvovex.lib.base.layout.widget.state.EnableState;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.boot.core.BootSettings;

class StartStopAction extends ClickAction {
	
	final TrainingPanel parent;
	
	StartStopAction(TrainingPanel parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick() {
		// A disabled rounds list means a run is in progress, so the click stops it instead of
		// starting one.
		if (parent.roundsList.getState() == EnableState.DISABLED) {
			// stopping the game
			parent.runButton.setState(EnableState.DISABLED);
			synchronized (parent.lock) {
				parent.stopRequested = true;
			}
		} else {
			// starting the game
			parent.roundsList.setState(EnableState.DISABLED);
			parent.runButton.setText(Localizer.localize("Stop[i18n]: Stop"));
			parent.saveButton.setState(EnableState.ENABLED);

			// Posted off the main thread, since trainRounds blocks until the run finishes.
			BootSettings.AppContext.post(new RoundTask(this));
		}
	}
	
}
