/*
 * Listener base that ignores press starts and resets, calling start() only when a press ends.
 */
package com.elvovex.lib.app.ui.dropdown;

public abstract class HandleAdapter implements HandleListener {

	@Override
	public final void onPull(boolean push, boolean returnable) {
		// starting
		if (!push) {
			// start
			start();
		}
	}
	
	@Override
	public final void onReset() {
		// nothing
	}
	
	public abstract void start();
	
}
