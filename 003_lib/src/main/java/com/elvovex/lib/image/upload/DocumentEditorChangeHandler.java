package com.elvovex.lib.image.upload;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/** Provides listener for handler changes to the document. */
class DocumentEditorChangeHandler extends HandleAdapter {
	final DocumentEditor editor;

	DocumentEditorChangeHandler(DocumentEditor editor) {
		this.editor = editor;
	}

	@Override
	public void start() {
		// No null check, so an unset listener throws here.
		editor.listener.onChanged();
	}

}
