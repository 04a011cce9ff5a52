/*
 * Single-method action that ToolPanelListener runs when the popup reports an event.
 */
package com.elvovex.lib.gear.panel;

public interface ToolPanelAction {

	public void execute();
	
}
