package com.brineno.app.dialogs;

import com.elvovex.lib.a.d.values.ByteValue;

/** Reacts to a change of the shown panel. */
class NationSelectionListener2 implements com.elvovex.lib.app.gui.widget.event.change.TabChangeListener {

	final ScenarioEditor editor;
	
	NationSelectionListener2(ScenarioEditor editor) {
		this.editor = editor;
	}

	@Override
	public void run() {
		// players panel shown?
		if (editor.getContent() == editor.playersPanel) {
			// re-apply the selection of the drop-down
			editor.nationList.getListener().onSelect();
		} else {
			// turn off on-map selection
			editor.scenario.setActivePlayer((ByteValue) null);
		}
	}
}
