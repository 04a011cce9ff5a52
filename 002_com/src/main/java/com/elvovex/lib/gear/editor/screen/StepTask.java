/*
 * Turns the round selector's index into a round count and a training flag, then runs runTraining.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class StepTask extends ScheduledWork {

	final RunButtonListener owner;

	StepTask(RunButtonListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		int rounds;
		boolean training;
		// Indexes 0 to 99 are plain round counts, so index 4 means 5 rounds. Higher indexes are
		// training entries: index 102 gives (102 + 1 - 100) * roundsPerStep, which is 3 times
		// roundsPerStep, with training on.
		if (owner.owner.roundSelector.getSelectedIndex() < 100) {
			rounds = owner.owner.roundSelector.getSelectedIndex() + 1;
			training = false;
		} else {
			rounds = (owner.owner.roundSelector.getSelectedIndex() + 1 - 100) * owner.owner.roundsPerStep;
			training = true;
		}
		owner.owner.runTraining(rounds, training);
	}

}
