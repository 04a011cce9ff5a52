/*
 * Holds one static Completion. Shutdown disposes and drops it, then releases the registered
 * Shutdownables and runs the shutdown hooks.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.lifecycle.Marker;

public final class GameResources implements Marker {
	
	private static Completion instance = null;
	
	public static Completion getInstance() {
		return instance;
	}
	
	public static void setInstance(Completion instance) {
		GameResources.instance = instance;
	}
	
	/**
	 * Clear up all things we need to stop.
	 */
	public static void shutdown() {
		if (instance != null) {
			instance.dispose();
			// Nulled so that a repeated shutdown does not dispose it twice.
			instance = null;
		}
		
		ShutdownableRegistry.releaseAll();
		ShutdownHookRegistry.runAll();
	}

}
