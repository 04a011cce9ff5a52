/*
 * Runs after trainRounds ends without an exit request and returns the panel's controls to their
 * idle state. It re-enables the rounds list and puts the run button back to "Run..." with its
 * highlight. It disables the save button, clears the three request flags and shows a success
 * dialog with the subclass's result text and the rec/ storage path.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class CompletionTask extends ScheduledWork {
	
	final TrainingPanel parent;
	
	/**
	 * This is the lastRound index from trainRounds. It is passed with the training flag into
	 * getResultText.
	 */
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
		parent.statusLabel.setText(Messages.translateFormat("CompletedXRounds[i18n]: Completed {0} Rounds", this.totalRounds));
		parent.roundsList.receiveEvent(Enablement.ENABLED);
		parent.runButton.setSequence(Messages.translate("Run[i18n]: Run") + "...");
		parent.runButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		parent.saveButton.receiveEvent(Enablement.DISABLED);

		// reset all
		parent.stopRequested = false;
		// Clearing these flags matters for the next run. A leftover stopRequested or saveRequested
		// from this run would otherwise make the next trainRounds quit, or save, on its first
		// step.
		parent.saveRequested = false;
		parent.exitRequested = false;

		// show the message
		Alerts.showDialog(MessageType.SUCCESS, Messages.translate("Results[i18n]: Results"), parent.getResultText(this.completedRounds, this.saveResults) + "\n{LINE}Storage{/LINE}:\nResults have been saved to \"" + BootController.listenerFacade.directory("rec/").getPath() + "\".");
	}
	
}
