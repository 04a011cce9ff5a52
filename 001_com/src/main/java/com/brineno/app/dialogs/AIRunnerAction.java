package com.brineno.app.dialogs;

import com.elvovex.lib.base.layout.widget.control.basic.Action;

/**
 * Starts an AI run without verifying first, unlike play-test and upload.
 */
class AIRunnerAction extends Action {
	
	final ScenarioEditorPanel panel;

	AIRunnerAction(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void perform() {
		panel.listener.onAIRun();
	}

}
