/*
 * Callback contract with one no-argument execute method.
 */
package com.elvovex.lib.gear.settings;

public interface LoginAction {

	 public void execute();
	 
}
