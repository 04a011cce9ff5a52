/*
 * Maps the selected dropdown entry to a round count and training flag, then runs trainRounds with
 * them.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class RoundTask extends ScheduledWork {

	final StartStopAction parent;
	
	RoundTask(StartStopAction parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		// determine rounds
		int totalRounds;
		boolean training;
		// buildPanels adds exactly 100 plain entries first. For example, index 4 gives 5 rounds,
		// while index 102, the third training entry, gives 3 * roundSize, which is 30 when
		// roundSize is 10.
		if (parent.parent.roundsList.getSelectedIndex() < 100) {
			totalRounds = parent.parent.roundsList.getSelectedIndex() + 1;
			training = false;
		} else {
			totalRounds = (parent.parent.roundsList.getSelectedIndex() + 1 - 100) * parent.parent.roundSize;
			training = true;
		}

		parent.parent.trainRounds(totalRounds, training);
	}
	
}
