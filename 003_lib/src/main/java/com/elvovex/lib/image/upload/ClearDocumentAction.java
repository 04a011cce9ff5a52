/*
 * Clears the document editor: running the action sets the editor's document to null, which empties
 * the inner delegate of its icon.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.ui.buttons.Action;

/** Removes the picture completely. */
class ClearDocumentAction implements Action {
	final DocumentEditor editor;

	ClearDocumentAction(DocumentEditor editor) {
		this.editor = editor;
	}

	@Override
	public void run() {
		editor.setDocument((Picture2) null);
	}
	
}
