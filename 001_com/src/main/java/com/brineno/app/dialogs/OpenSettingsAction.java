package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Menu handle that, when started, draws a story editor dialog for the owning scenario editor's
 * current scenario through the current UI factory.
 */
class OpenSettingsAction extends HandleAdapter {
	
	final ScenarioEditor owner;
	
	OpenSettingsAction(ScenarioEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		UiFactory.getCurrent().draw(new StoryEditorDialog(owner.scenario));
	}
	
}
