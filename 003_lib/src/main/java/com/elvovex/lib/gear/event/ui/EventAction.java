/*
 * A one-method callback: perform takes no arguments and returns nothing.
 */
package com.elvovex.lib.gear.event.ui;

public interface EventAction {
	
	public void perform();

}
