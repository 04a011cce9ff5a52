/*
 * Listener base that ignores press starts and resets, calling onRelease each time a press
 * completes.
 */
package com.elvovex.lib.app.ui.dropdown;

public abstract class ToggleAdapter implements ToggleListener {

	@Override
	public void onToggle(boolean push) {
		// starting
		if (!push) {
			onRelease();
		}
	}

	@Override
	public void onReset() {
		// nothing
	}
	
	public abstract void onRelease();
	
}
