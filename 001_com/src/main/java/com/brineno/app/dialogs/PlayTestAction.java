/*
 * Starts a play-test through the panel's listener, but only when the panel's verify passes; on
 * failure verify shows an alert instead.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class PlayTestAction extends HandleAdapter {
	
	final ScenarioEditorPanel panel;

	PlayTestAction(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void start() {
		// play-test only after successful verification
		if (panel.verify()) {
			panel.listener.onPlayTest();
		}
	}

}
