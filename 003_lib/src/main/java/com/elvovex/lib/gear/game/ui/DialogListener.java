/*
 * Callback that bridges the editor view to its dialog and forwards to the dialog's current
 * listener.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gui.container.Callback;

class DialogListener implements Callback {
	
	final GameEditorDialog owner;
	
	DialogListener(GameEditorDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// The listener is read at call time and may be null, in which case the call does nothing.
		if (owner.listener != null) owner.listener.onAction();
	}
	
}
