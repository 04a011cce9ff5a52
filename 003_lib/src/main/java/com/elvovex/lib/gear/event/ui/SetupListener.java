package com.elvovex.lib.gear.event.ui;

/**
 * Forwards completion of the presenter to the setup callback.
 */
class SetupListener implements EventPresenterCallback {

	/**
	 * Holds the view whose setup callback may be null or replaced at any time.
	 */
	final RoomSetup owner;
	
	SetupListener(RoomSetup owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDone() {
		// The callback is read at call time, so a callback set after construction still fires.
		if (owner.setup != null) {
			owner.setup.onDone();
		}
	}
	
}
