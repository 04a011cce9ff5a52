package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.kit.style.ButtonMode;
import com.elvovex.lib.boot.schedule.DelayedTask;

class EnableSaveTask extends DelayedTask {

	final Trainer owner;

	EnableSaveTask(Trainer owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void execute() {
		owner.saveButton.setMode(ButtonMode.ENABLED);
		owner.paused = false;
	}

}
