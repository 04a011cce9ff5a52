/*
 * Receives the page's enabled state after logins, and its close requests.
 */
package com.elvovex.lib.gear.settings;

public interface LoginStateListener {
	
	public void setEnabled(boolean state);
	public void close();
	
}
