/*
 * Scheduled once runTraining ends without the window being closed, this task puts the trainer
 * controls back into their idle state. It then shows a success message built from formatSummary
 * for the round index passed as completedRounds, followed by the storage folder that holds the
 * records.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.Elements;
import com.elvovex.lib.core.ui.kit.style.ButtonMode;
import com.elvovex.lib.core.ui.kit.style.MessageType;
import com.elvovex.lib.boot.platform.AppHost;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.text.Messages;

class CompletionTask extends ScheduledWork {

	final int totalRounds;
	final int completedRounds;
	final boolean training;
	final Trainer owner;

	CompletionTask(Trainer owner, int totalRounds, int completedRounds, boolean training) {
		super();
		this.owner = owner;
		this.totalRounds = totalRounds;
		this.completedRounds = completedRounds;
		this.training = training;
	}

	@Override
	public void run() {
		owner.statusLabel.setText(Messages.format("CompletedXRounds[i18n]: Completed {0} Rounds", totalRounds));
		owner.roundSelector.setMode(ButtonMode.ENABLED);
		owner.runButton.setLabel(Messages.getMessage("Run[i18n]: Run") + "...");
		owner.runButton.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
		owner.saveButton.setMode(ButtonMode.DISABLED);
		// Clearing all three flags lets the next Run start fresh; runTraining reads them under the
		// lock on every step, so a leftover cancel or close would end the next run at once.
		owner.cancelled = false;
		owner.paused = false;
		owner.windowClosed = false;
		Elements.showMessage(
				MessageType.SUCCESS,
				Messages.getMessage("Results[i18n]: Results"),
				owner.formatSummary(completedRounds, training) + "\n"
				+ "{LINE}Storage{/LINE}:\n"
				+ "Results have been saved to \""
				+ AppHost.getStorage().resolve("rec/").getFullPath() + "\".");
	}

}
