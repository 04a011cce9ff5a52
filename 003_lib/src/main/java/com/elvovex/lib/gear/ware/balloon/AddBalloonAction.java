/*
 * Opens the balloon dialog on the owning timeline panel's current editor whenever the bound button
 * fires.
 */
package com.elvovex.lib.gear.ware.balloon;

class AddBalloonAction implements ActionListener2 {

	final TimelinePanel owner;

	AddBalloonAction(TimelinePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onChange() {
		BalloonDialogLauncher.show(owner.editor);
	}

}
