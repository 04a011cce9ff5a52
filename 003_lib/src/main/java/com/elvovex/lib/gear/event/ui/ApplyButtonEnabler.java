package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.styles.Enablement;

/**
 * Enables Apply, item 0, as soon as the template list reports a save.
 */
class ApplyButtonEnabler implements GameSaveListener {
	
	final TemplateEditorView owner;
	
	ApplyButtonEnabler(TemplateEditorView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSave() {
		owner.panel.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
	}
}
