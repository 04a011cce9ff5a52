/*
 * The Run button toggles between start and stop, and a disabled round selector marks a run as in
 * progress. Starting disables the selector, relabels the button Stop, enables Save and schedules a
 * StepTask. Stopping disables the button and sets cancelled under the lock, which runTraining
 * checks before each step.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.kit.style.ButtonMode;
import com.elvovex.lib.boot.platform.AppHost;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class RunButtonListener extends AbstractImageButtonListener {

	final Trainer owner;

	RunButtonListener(Trainer owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onRelease() {
		if (owner.roundSelector.getMode() == ButtonMode.DISABLED) {
			owner.runButton.setMode(ButtonMode.DISABLED);
			synchronized (owner.lock) {
				owner.cancelled = true;
			}
		} else {
			owner.roundSelector.setMode(ButtonMode.DISABLED);
			owner.runButton.setLabel(Messages.getMessage("Stop[i18n]: Stop"));
			owner.saveButton.setMode(ButtonMode.ENABLED);
			AppHost.getScheduler().runLater(new StepTask(this));
	    }
	}

}
