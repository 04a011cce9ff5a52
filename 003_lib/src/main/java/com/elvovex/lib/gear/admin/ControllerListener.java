package com.elvovex.lib.gear.admin;

/**
 * Single action callback from an editor gear.
 */
public interface ControllerListener {

	public void onAction();
	
}
