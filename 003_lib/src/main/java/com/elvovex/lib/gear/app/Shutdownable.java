/*
 * Contract for objects released at shutdown. ShutdownableRegistry.releaseAll calls release on each
 * one.
 */
package com.elvovex.lib.gear.app;

public interface Shutdownable {

	/**
	 * Release/close/etc.
	 */
	public void release();
	
}
