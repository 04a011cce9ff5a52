package com.brineno.app.dialogs;

import com.elvovex.lib.a.d.values.ByteValue;

/** Reacts to a change of the shown panel. */
class NationSelectionListener2 implements com.elvovex.lib.ui.layout.widget.control.event.TabListener {

	final ScenarioEditor editor;
	
	NationSelectionListener2(ScenarioEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onTabChanged() {
		// players panel shown?
		if (editor.getSelectedTab() == editor.playersPanel) {
			// re-apply the selection of the drop-down
			editor.nationList.getListener().onSelect();
		} else {
			// turn off on-map selection
			editor.scenario.setActivePlayer((ByteValue) null);
		}
	}
}
