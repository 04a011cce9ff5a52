/*
 * Callback that a BanDialog invokes when its editor reports a change.
 */
package com.elvovex.lib.gear.admin;

public interface DialogCloseListener {
	
	void close();
	
}
