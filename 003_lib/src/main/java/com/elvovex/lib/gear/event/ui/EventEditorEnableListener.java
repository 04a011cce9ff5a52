package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.styles.Enablement;

/**
 * Enables Apply of the event editor once the presenter reports a change.
 */
class EventEditorEnableListener implements EventCallback {

	final EventEditorView editor;

	EventEditorEnableListener(EventEditorView editor) {
		this.editor = editor;
	}

	@Override
	public void onDone() {
		// allow saving now
		editor.panel.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
	}

}
