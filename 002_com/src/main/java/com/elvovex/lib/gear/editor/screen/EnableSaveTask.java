/*
 * Scheduled after a step that ran paused, it enables Save again and clears paused so later steps
 * run unpaused.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.kit.style.ButtonMode;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class EnableSaveTask extends ScheduledWork {

	final Trainer owner;

	EnableSaveTask(Trainer owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.saveButton.setMode(ButtonMode.ENABLED);
		owner.paused = false;
	}

}
