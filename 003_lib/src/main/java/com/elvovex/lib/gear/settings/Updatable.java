package com.elvovex.lib.gear.settings;

// updater interface
public interface Updatable {
	/**
	 * Called when the owning item should update.
	 */
	public void update();
	
}
