/*
 * Forwards change events from the FileView to the owning DateTimeEditor's listener, and ignores
 * them while none is set.
 */
package com.elvovex.lib.app.clipboard;

class DateTimeEditorListener implements FileViewListener {

	final DateTimeEditor editor;
	
	DateTimeEditorListener(DateTimeEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void onChanged() {
		if (editor.listener != null) {
			editor.listener.onChanged();
		}
	}

}
