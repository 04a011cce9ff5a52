package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.clipboard.Action3;

/**
 * Runs the editor's action through its listener, which must be set by then.
 */
class RecordEditorSaveHandler implements Action3 {

	final RecordEditor editor;
	
	RecordEditorSaveHandler(RecordEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void perform() {
		this.editor.listener.onAction();
	}

}
