package com.elvovex.lib.gear.settings;

/**
 * Receives player name changes.
 */
public interface StringListener {

	/**
	 * Notification whenever the name changed.
	 */
	public void onNameChanged(String playerName);
}
