package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.buttons.Item;

/** Menu item for removing the picture, enabled if there is one. */
class RemoveDocumentAction extends Item {
	final DocumentEditor editor;

	RemoveDocumentAction(DocumentEditor editor, CharSequence text) {
		super(text);
		this.editor = editor;
	}

	@Override
	public boolean isEnabled() {
		// Enabled only while a document is present.
		return (editor.getDocument() != null);
	}

}
