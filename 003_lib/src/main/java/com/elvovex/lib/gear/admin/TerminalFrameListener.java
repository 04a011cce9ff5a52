/*
 * Button listener that, when the window's action fires, writes the debug and trace flags saved by
 * TerminalFrame's paint back into DebugFlags.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.ui.buttons.ButtonListener;

class TerminalFrameListener implements ButtonListener {

	final TerminalFrame window;
	
	/* package */ TerminalFrameListener(final TerminalFrame window) {
		this.window = window;
	}
	
	@Override
	public void onAction() {
		// restore debug
    	DebugFlags.setDebug(window.savedState);
    	DebugFlags.setTrace(window.savedStateAlt);
	}
}
