/*
 * Forwards a press of the AI Runner handle to the scenario panel's listener, without running
 * verification first.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class AIRunnerAction extends HandleAdapter {
	
	final ScenarioEditorPanel panel;

	AIRunnerAction(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void start() {
		panel.listener.onAIRun();
	}

}
