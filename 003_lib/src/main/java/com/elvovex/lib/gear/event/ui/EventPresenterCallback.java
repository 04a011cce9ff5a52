package com.elvovex.lib.gear.event.ui;

/**
 * Told when the event presenter is done.
 */
public interface EventPresenterCallback {

	void onDone();
}
