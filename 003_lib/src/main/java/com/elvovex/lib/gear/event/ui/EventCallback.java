package com.elvovex.lib.gear.event.ui;

/**
 * Told when the plan set up in a RoomSetup is done.
 */
public interface EventCallback {

	void onDone();
}
