package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.ware.result.paging.ProgressListener;

/**
 * Turns ResultScreen progress into a one-time sound and forwards finish events to the popup's
 * listener.
 */
class PopupPanelListener implements ProgressListener {

	final PopupPanel owner;
	
	PopupPanelListener(PopupPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void setBusy(boolean busy) {
		// Only the first call plays a sound; true plays the success sound and false plays the
		// failure sound.
		if (!owner.busy) {
			// change state
			owner.busy = true;

			// play sound
			GameClient.getCache().play(
					(busy)
					? owner.settings.getSuccessSound()
					: owner.settings.getFailureSound());
		}
	}

	@Override
	public void finish() {
		// close the frame, which passes on to the listener
		owner.frame.close();
	}
	
}
