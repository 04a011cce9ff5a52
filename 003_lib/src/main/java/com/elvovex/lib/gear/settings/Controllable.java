package com.elvovex.lib.gear.settings;

/**
 * A handler run after a login prompt: started when the login succeeds, reset when it fails or
 * is cancelled.
 */
public interface Controllable {

	/** Called when the login succeeded. */
	void start();

	/** Called when the login failed or was cancelled. */
	void onReset();

}
