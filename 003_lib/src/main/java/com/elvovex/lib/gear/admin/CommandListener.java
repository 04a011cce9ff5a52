/*
 * Callback that receives one entered command string per call.
 */
package com.elvovex.lib.gear.admin;

/**
 * Handles commands.
 * 
 */
public interface CommandListener {

	public void onCommand(String command);
	
}
