package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

/**
 * Called when the tray icon is clicked or activated.
 */
public interface TrayClickHandler {
	
	/** Invoked when the client clicks on the tray icon. */
	public void onClick();
	
}
