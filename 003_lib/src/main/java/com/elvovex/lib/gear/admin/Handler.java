/*
 * Callback with a single no-argument execute method, the type AdminPanel takes as its handler.
 */
package com.elvovex.lib.gear.admin;

/**
 * A handler.
 * 
 */
public interface Handler {

	public void execute();
		
}
