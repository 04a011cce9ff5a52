package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.base.layout.Messages;
import com.elvovex.lib.base.layout.widget.state.EnableState;
import com.elvovex.lib.base.layout.widget.state.MessageType;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.io.base.DelayedAction;

class CompletionTask extends DelayedAction {
	
	final TrainingPanel parent;
	
	final int completedRounds;
	final int totalRounds;
	final boolean saveResults;
	
	CompletionTask(TrainingPanel parent, int totalRounds, int completedRounds, boolean saveResults) {
		this.parent = parent;
		this.completedRounds = completedRounds;
		this.totalRounds = totalRounds;
		this.saveResults = saveResults;
	}
	
	@Override
	public void run() {
		// Shows totalRounds even when the run was stopped early.
		parent.statusLabel.setText(Localizer.localize("CompletedXRounds[i18n]: Completed {0} Rounds", this.totalRounds));
		parent.roundsList.setState(EnableState.ENABLED);
		parent.runButton.setText(Localizer.localize("Run[i18n]: Run") + "...");
		parent.runButton.setState(EnableState.ENABLED_HIGHLIGHTED);
		parent.saveButton.setState(EnableState.DISABLED);

		// reset all
		parent.stopRequested = false;
		parent.saveRequested = false;
		parent.exitRequested = false;

		// show the message
		Messages.show(MessageType.SUCCESS, Localizer.localize("Results[i18n]: Results"), parent.getResultText(this.completedRounds, this.saveResults) + "\n{LINE}Storage{/LINE}:\nResults have been saved to \"" + BootSettings.storage.resolve("rec/").getAbsolutePath() + "\".");
	}
	
}
