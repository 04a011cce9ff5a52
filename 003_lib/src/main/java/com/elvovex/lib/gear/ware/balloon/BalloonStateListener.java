package com.elvovex.lib.gear.ware.balloon;

/**
 * Lifecycle that MediaPanelController installs on its BoardPanel: while a tool runs (between
 * begin and end) the injected selector is ticked, and when it ends the selector refreshes; nothing
 * happens while no selector is set.
 */
class BalloonStateListener implements Lifecycle {

	final MediaPanelController owner;

	BalloonStateListener(MediaPanelController owner) {
		this.owner = owner;
	}

	@Override
	public void begin() {
		if (owner.selector != null) {
			owner.selector.tick();
		}
	}

	@Override
	public void end() {
		if (owner.selector != null) {
			owner.selector.refresh();
		}
	}

}
