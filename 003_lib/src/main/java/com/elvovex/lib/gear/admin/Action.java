/*
 * Callback with a single no-argument execute method, run for its side effects.
 */
package com.elvovex.lib.gear.admin;

/**
 * An action.
 * 
 */
public interface Action {
	
	public void execute();
		
}
