package com.elvovex.lib.gear.settings;

// callback run after the notification prompt
public interface NotificationFallback {
	/**
	 * Called when the notification prompt is done or was not needed.
	 */
	public void run();
}
