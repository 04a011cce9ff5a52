/*
 * Runs after every slider change, including the runs started by refreshControls and by the percent
 * buttons. It updates the costs for the current value. It then manages the commander toggle while
 * that toggle is visible and the destination allows debarking, and disables whichever percent
 * button matches the current value.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.gui.container.Callback;
import com.elvovex.lib.ui.styles.Enablement;

class MoveSliderListener implements Callback {
	final MoveDialog dialog;
	
	MoveSliderListener(MoveDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		this.dialog.updateCosts(this.dialog.moveSlider.getValue());

		// in last position?
		if (this.dialog.moveSlider.getState() != Enablement.DISABLED) {
			if (this.dialog.commanderMoveCheckbox.isVisible() && this.dialog.lastCanDebark) {
				if ((this.dialog.moveSlider.getValue() != this.dialog.moveSlider.getMax()) && (this.dialog.moveSlider.getValue() != 0)) {
					if (this.dialog.commanderMoveCheckbox.getState() == Enablement.DISABLED) {
						this.dialog.commanderMoveCheckbox.setChecked(this.dialog.commanderMoveEnabled);
						this.dialog.commanderMoveCheckbox.receiveEvent(Enablement.ENABLED);
					}
				}
				else {
					if (this.dialog.commanderMoveCheckbox.getState() != Enablement.DISABLED) {
						this.dialog.commanderMoveEnabled = this.dialog.commanderMoveCheckbox.isChecked();
					}
					this.dialog.commanderMoveCheckbox.setChecked(this.dialog.moveSlider.getValue() != 0);
					this.dialog.commanderMoveCheckbox.receiveEvent(Enablement.DISABLED);
				}
			}
		}

		if (this.dialog.zeroPercentButton != null) {
			int value = this.dialog.moveSlider.getValue();
			int max = this.dialog.moveSlider.getMax();
			this.dialog.zeroPercentButton.receiveEvent(value != 0 ? Enablement.ENABLED : Enablement.DISABLED);
			// The targets use the same integer arithmetic as the percent listeners. With max 10, a
			// value of 2 disables 25% and 5 disables 50%. With max 0, all targets are 0 and every
			// button is disabled.
			this.dialog.quarterPercentButton.receiveEvent(value != (max * 25 / 100) ? Enablement.ENABLED : Enablement.DISABLED);
			this.dialog.halfPercentButton.receiveEvent(value != (max * 50 / 100) ? Enablement.ENABLED : Enablement.DISABLED);
			this.dialog.fullPercentButton.receiveEvent(value != max ? Enablement.ENABLED : Enablement.DISABLED);
		}
	}
};
