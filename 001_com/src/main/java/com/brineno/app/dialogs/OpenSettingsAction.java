package com.brineno.app.dialogs;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.layout.widget.control.basic.ClickAction;

/**
 * Opens the story editor dialog for the scenario.
 */
class OpenSettingsAction extends ClickAction {
	
	final ScenarioEditor owner;
	
	OpenSettingsAction(ScenarioEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction() {
		Components.getContext().showDialog(new StoryEditorDialog(owner.scenario));
	}
	
}
