/*
 * Contract for a single no-argument operation, triggered through perform.
 */
package com.elvovex.lib.app.clipboard;

public interface Action {

	public void perform();
	
}
