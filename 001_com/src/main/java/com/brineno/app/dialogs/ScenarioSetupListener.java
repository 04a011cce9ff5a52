package com.brineno.app.dialogs;

/**
 * Scenario setup callback.
 */
public interface ScenarioSetupListener {

	/**
	 * Called after a setup setting has been changed.
	 */
	public void run();
	
}
