package com.elvovex.lib.gear.app;

/**
 * Work to run once from ShutdownHookRegistry.runAll during GameResources.shutdown.
 */
public interface ShutdownHook {

	/**
	 * Run the shutdown.
	 */
	public void run();
	
}
