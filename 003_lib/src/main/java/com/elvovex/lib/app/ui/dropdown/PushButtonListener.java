/*
 * Receives PushButton push, release and pointer roll-out reports.
 */
package com.elvovex.lib.app.ui.dropdown;

public interface PushButtonListener {

	public void onPush(boolean pushed, boolean released);
	public void onRollOut();
	
}
