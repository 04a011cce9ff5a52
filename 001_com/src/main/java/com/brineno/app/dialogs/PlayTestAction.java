package com.brineno.app.dialogs;

import com.elvovex.lib.base.layout.widget.control.basic.Action;

/**
 * Starts a play-test through the listener, but only if verification passes.
 */
class PlayTestAction extends Action {
	
	final ScenarioEditorPanel panel;

	PlayTestAction(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void perform() {
		// play-test only after successful verification
		if (panel.verify()) {
			panel.listener.onPlayTest();
		}
	}

}
